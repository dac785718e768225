/*
 * Packet task that sends a stored index as a short in a kind80 packet; execute and send produce
 * the same packet, and only execute wraps runtime failures. Static helpers validate a number
 * string in a given radix, store login credentials and move the client to state 2, and decide
 * whether a widget can be interacted with. Script operations compare two ints, push a display
 * option and set a display mode.
 */
package unnamed;

public class WidgetFlagTask implements PacketTask {

	final int index;

	WidgetFlagTask(int index) {
		try {
			this.index = 1451907379 * index;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.<init>(" + ')');
		}
	}

	@Override
	public void execute(int dummy) {
		try {
			PooledRequest request = PooledRequest.createWithCache(Category2.kind80, client.gameConnection.sink, -2007334797);
			request.nodeCache.writeShort(1869171195 * this.index, 1038049403);
			client.gameConnection.transferNode(request, 700195472);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.t(" + ')');
		}
	}

	@Override
	public void send() {
		PooledRequest request = PooledRequest.createWithCache(Category2.kind80, client.gameConnection.sink, -2057735164);
		request.nodeCache.writeShort(1869171195 * this.index, 1929146497);
		client.gameConnection.transferNode(request, 1063023213);
	}

	static final void pushCompare(ScriptContext2 context, byte dummy) {
		try {
			context.intSp -= -1816921966;
			int first = context.intStack[context.intSp * 717927929];
			int second = context.intStack[1 + context.intSp * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ArrayPool.compare(first, second, false, 10874079);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.uu(" + ')');
		}
	}

	/**
	 * A radix outside 2 to 36 throws IllegalArgumentException, which ErrorWrapper then wraps. An
	 * empty string or a lone sign returns false, because valid becomes true only after a digit is
	 * accepted.
	 */
	static boolean isValidRadixNumber(CharSequence text, int radix, boolean allowPlus, byte dummy) {
		try {
			if (radix >= 2 && radix <= 36) {
				boolean negative = false;
				boolean valid = false;
				int value = 0;
				int length = text.length();

				for (int i = 0; i < length; ++i) {
					int digit = text.charAt(i);
					if (i == 0) {
						// Sign characters count only in the first position; a later '-' or '+'
						// fails the digit test and makes the result false.
						if (digit == 45) {
							negative = true;
							continue;
						}

						if (43 == digit && allowPlus) {
							continue;
						}
					}

					// Digits 0 to 9 map to 0 to 9, and letters of either case map to 10 to 35,
					// e.g. 'z' gives 122 - 87 = 35.
					if (digit >= 48 && digit <= 57) {
						digit -= 48;
					} else if (digit >= 65 && digit <= 90) {
						digit -= 55;
					} else if (digit >= 97 && digit <= 122) {
						digit -= 87;
					} else {
						valid = false;
						break;
					}

					if (digit >= radix) {
						valid = false;
						break;
					}

					// Negative numbers accumulate downward, so "-80000000" in radix 16 reaches
					// -2147483648 and stays valid. "80000000" overflows on its last step: 16 *
					// 134217728 wraps to -2147483648, the division check fails, and the result is
					// false.
					if (negative) {
						digit = -digit;
					}

					int next = radix * value + digit;
					// Reject values that overflow an int.
					if (value != next / radix) {
						valid = false;
						break;
					}

					value = next;
					valid = true;
				}

				return valid;
			} else {
				throw new IllegalArgumentException("" + radix);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.j(" + ')');
		}
	}

	static final void pushGameState(ScriptContext2 context, int dummy) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.displayOption.getValue((byte) 107);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.aii(" + ')');
		}
	}

	public static void setCredentials(String login, String password, String token, boolean remember,
			int dummy) {
		try {
			// A login over 320 characters, or a closed session gate, returns without changing any
			// state.
			if (login.length() > 320) {
				return;
			}

			if (!SessionGate.isOpen(487555273)) {
				return;
			}

			// Game state is reset before the credentials are stored, and the client state changes
			// to 2 only after all four fields are set.
			GameConstants.resetGameState(-905166323);
			Login.username = login;
			Login.password = password;
			Login.loginMessage = token;
			Login.canLogin = remember;

			ComponentData.changeClientState(2, 2130003981);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.d(" + ')');
		}
	}

	static final void openWidget(ScriptContext2 context, int dummy) {
		try {
			// Pops one int and passes it with -1, -1 and false to setDisplayMode.
			SpriteCache.setDisplayMode(context.intStack[(context.intSp -= 1239022665) * 717927929],
					-1, -1, false, (byte) -73);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.ahg(" + ')');
		}
	}

	static boolean isWidgetInteractable(ConfigDefinition widget, int dummy) {
		try {
			if (null == widget) {
				return false;
			} else {
				// A widget with childIds is first resolved to one child against the active
				// session; if no child resolves, the result is false.
				if (null != widget.childIds) {
					widget = widget.resolveChildSlot(TaskQueue.activeSession, TaskQueue.activeSession, 688888703);
					if (widget == null) {
						return false;
					}
				}

				// Checks run in order: the widget must be visible, must match the active session,
				// and must not be listed in hiddenPrimary by id or in hiddenSecondary by
				// layoutType.
				if (!widget.visible) {
					return false;
				} else if (!widget.matches(TaskQueue.activeSession, TaskQueue.activeSession, -2092754441)) {
					return false;
				} else if (ClientFlags.hiddenPrimary.get(386662643 * widget.id) != null) {
					return false;
				} else if (ClientFlags.hiddenSecondary.get(-1770862541 * widget.layoutType) != null) {
					return false;
				} else {
					if (null != widget.text) {
						// Only widgets with text reach these checks, and only categories 0, 1 and
						// 2 can be hidden by these flags; any other category passes.
						if (0 == -874915157 * widget.sizeScale && ClientFlags.hideCategoryZero) {
							return false;
						}

						if (1 == -874915157 * widget.sizeScale && ClientFlags.hideCategoryOne) {
							return false;
						}

						if (2 == -874915157 * widget.sizeScale && ClientFlags.hideCategoryTwo) {
							return false;
						}
					}

					return true;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uh.dt(" + ')');
		}
	}

}
