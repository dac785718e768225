/*
 * Opens a URL in one of four ways and carries static steps that run script opcodes, send a
 * component-selection packet and refresh pending NPC movement. Three shared instances carry codes
 * 0, 1 and 2, and each fromCode method maps a code back to one of them or to null.
 */
package unnamed;

import java.net.URL;

public class UrlLauncher {
	static final UrlLauncher ANY = new UrlLauncher(0);
	static final UrlLauncher FIRST = new UrlLauncher(1);
	static final UrlLauncher SECOND = new UrlLauncher(2);
	int code;

	/**
	 * Compares the argument with each instance's rescaled code in turn; the three fromCode
	 * variants are identical, so any of them gives the same answer.
	 */
	static UrlLauncher fromCodeA(int code) {
		if (-193471441 * ANY.code == code)
			return ANY;
		if (code == -193471441 * FIRST.code)
			return FIRST;
		if (code == SECOND.code * -193471441)
			return SECOND;
		return null;
	}

	static UrlLauncher fromCodeB(int code) {
		if (-193471441 * ANY.code == code)
			return ANY;
		if (code == -193471441 * FIRST.code)
			return FIRST;
		if (code == SECOND.code * -193471441)
			return SECOND;
		return null;
	}

	static UrlLauncher fromCodeC(int code) {
		if (-193471441 * ANY.code == code)
			return ANY;
		if (code == -193471441 * FIRST.code)
			return FIRST;
		if (code == SECOND.code * -193471441)
			return SECOND;
		return null;
	}

	UrlLauncher(int code) {
		try {
			this.code = 1255074511 * code;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.<init>(" + ')');
		}
	}

	// Mode 0 starts the system browser on Windows, 1 calls a page script, 2 and 3 open the URL through the applet context.
	public static boolean openUrl(String url, int mode, String functionName, int unused) {
		try {
			if (mode == 0) {
				try {
					// Each failed check throws a plain Exception that the catch below turns into
					// false, so the command runs only for an http or https URL whose characters
					// all appear in the allowed set.
					if (!SystemInfo.osName.startsWith("win"))
						throw new Exception();
					if (!url.startsWith("http://") && !url.startsWith("https://"))
						throw new Exception();
					String allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789?&=,.%+-_#:/*";
					for (int i = 0; i < url.length(); i++) {
						if (allowed.indexOf(url.charAt(i)) == -1)
							throw new Exception();
					}
					// With cmd's start, the first quoted argument is the window title, so "j"
					// fills that place and the URL is taken as the target.
					Runtime.getRuntime().exec("cmd /c start \"j\" \"" + url + "\"");
					return true;
				} catch (Throwable e) {
					return false;
				}
			}
			if (1 == mode) {
				try {
					// The URL is resolved against the applet's code base, so a relative path opens
					// under it; success means the page function returned non-null.
					Object[] args = new Object[] { new URL(ScreenMode.applet.getCodeBase(), url).toString() };
					return null != JavaScriptBridge.callJsWithArgsGuarded(ScreenMode.applet, functionName, args, 445184839);
				} catch (Throwable e) {
					return false;
				}
			}
			if (2 == mode) {
				try {
					ScreenMode.applet.getAppletContext().showDocument(new URL(ScreenMode.applet.getCodeBase(), url), "_blank");
					return true;
				} catch (Exception e) {
					return false;
				}
			}
			if (3 == mode) {
				try {
					JavaScriptBridge.callJsGuarded(ScreenMode.applet, "loggedout", (byte) 31);
				} catch (Throwable e) {
				}

				try {
					ScreenMode.applet.getAppletContext().showDocument(new URL(ScreenMode.applet.getCodeBase(), url), "_top");
					return true;
				} catch (Exception e) {
					return false;
				}
			}
			// IllegalArgumentException is a RuntimeException, so an unknown mode leaves through
			// the outer catch, wrapped like any other error.
			throw new IllegalArgumentException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.g(" + ')');
		}
	}

	static ScriptOps5 applet;

	static final void pushRandom(ScriptContext2 context, int unused) {
		try {
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.generator.next((byte) 41);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.aqv(" + ')');
		}
	}

	/**
	 * Acts only while a selection is active. When def has a targetHandler and the child at the
	 * selection slot exists, a record pairing both goes to EventQueue2. A request carrying the
	 * selection and def's identifiers is then sent, even without a handler.
	 */
	static void notifyChange(SceneObjectDef def, byte unused) {
		try {
			if (!client.isSelecting) {
				return;
			}
			if (def.targetHandler != null) {
				SceneObjectDef target = WidgetType.getChild(-771216895 * ComponentData.counter, client.selectionSlot * -1114833639, -627058628);
				if (target != null) {
					CacheFileRecord record = new CacheFileRecord();
					record.primaryNode = def;
					record.secondaryNode = target;
					record.data = def.targetHandler;
					EventQueue2.flushStream(record, (short) -1183);
				}
			}
			PooledRequest request = PooledRequest.createWithCache(Category2.componentTarget, client.connection.sink, -2008756617);
			// The six values are written in a fixed order and with fixed byte orders, which the
			// receiving side reads by position.
			request.nodeCache.writeShort(1961354633 * client.selectedComponent, (byte) 68);
			request.nodeCache.writeIntInverseMiddleEndian(ComponentData.counter * -771216895, 65535);
			request.nodeCache.writeShortMixed(1272672363 * def.templateIndex, -1209250260);
			request.nodeCache.writeShortMixed(def.hashSeed * 1835803215, 584944616);
			request.nodeCache.writeIntInverseMiddleEndian(306930455 * def.uid, 65535);
			request.nodeCache.writeShortMixed(client.selectionSlot * -1114833639, -1171710344);
			client.connection.transferNode(request, 1225440098);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.ko(" + ')');
		}
	}

	static final void refreshAll(byte unused) {
		try {
			// Indices absent from npcTable are skipped; each actor that is found is moved with the
			// flag false.
			for (int i = 0; i < -2065344127 * client.pendingCount; i++) {
				int mobId = client.pendingIndices[i];
				PayloadHolder holder = (PayloadHolder) client.npcTable.get(mobId);
				if (null != holder) {
					ArchiveCache.handleMovement((MobActor) holder.payload, false, -1406897562);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.ht(" + ')');
		}
	}

	static final void drawSprite(ScriptContext2 context, int unused) {
		try {
			// Pops five ints at once; render receives them as first, second and fourth, with fifth
			// and third near the end, not in stack order.
			context.intSp -= 1900146029;
			int first = context.intStack[context.intSp * 717927929];
			int second = context.intStack[context.intSp * 717927929 + 1];
			int third = context.intStack[context.intSp * 717927929 + 2];
			int fourth = context.intStack[3 + context.intSp * 717927929];
			int fifth = context.intStack[4 + context.intSp * 717927929];
			ScriptOps4.cache.render(ScreenMode.EMBEDDED, first, second, fourth, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, fifth, third, 1532083480);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.uf(" + ')');
		}
	}

	static final void pushLevel(ScriptContext2 context, int unused) {
		try {
			// Pops two ints, column below row, and pushes the modelId of
			// componentGrid[row][column]; an index outside the grid throws and is wrapped.
			context.intSp -= -1816921966;
			int column = context.intStack[717927929 * context.intSp];
			int row = context.intStack[context.intSp * 717927929 + 1];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1836364263 * client.componentGrid[row][column].modelId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iu.abg(" + ')');
		}
	}

	public static Sprite[] frames;

	// MenuActions' (third action handler) name for notifyChange (opcode 58).
	static void selectObject(SceneObjectDef def, byte unused) { notifyChange(def, unused); }
	// GameLoop.processGameTick's name (timeline state 4) for refreshAll, the NPC movement step beside
	// TextUtil.refreshEntities' player step.
	static void update(byte dummy) { refreshAll(dummy); }
}
