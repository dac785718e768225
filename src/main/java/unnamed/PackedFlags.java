/*
 * Stores a packed flag int and a level, each multiplied by a fixed factor when stored. Every
 * reader multiplies packedFlags by -450987711 before testing it. The readers cover bit 0, bits 21
 * to 23, a three-bit field at bits 18 to 20, bit n+1 for a caller's n, and an index taken through
 * BitOps.unpack. Many public names are aliases returning the same reading. The static
 * applyRouteUpdate is separate and works on an actor's equipment and movement state.
 */
package unnamed;

// Holds an int of packed bit flags and exposes single bits and bit fields of it
public final class PackedFlags extends LinkedNode {

	public static final int FLAG_64 = 64;

	public static final int FLAG_2 = 2;

	public static final int FLAG_4 = 4;

	public static final int FLAG_1 = 1;

	public static final int FLAG_16 = 16;

	public static final int FLAG_32 = 32;

	public static final int FLAG_8 = 8;

	public final int packedFlags;

	public final int level;

	/**
	 * Built with flags 0, and 0 times any factor stays 0. So every bit test on EMPTY returns false
	 * and the range field returns 0.
	 */
	static final PackedFlags EMPTY;

	public PackedFlags(int packedFlags, int level) {
		try {
			this.packedFlags = 735778497 * packedFlags;
			this.level = 239866765 * level;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.<init>(" + ')');
		}
	}

	/**
	 * The index comes from BitOps.unpack on the read value; the short argument differs between the
	 * three unpack readers.
	 */
	public final int getFlagIndex() {
		return BitOps.unpack(-450987711 * packedFlags, (short) -9120);
	}

	public final boolean isBit21(int dummy) {
		try {
			return 0 != (-450987711 * packedFlags >> 21 & 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.b(" + ')');
		}
	}

	public final boolean isBit0(int dummy) {
		try {
			return 0 != (-450987711 * packedFlags & 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.t(" + ')');
		}
	}

	public final boolean testBitAt(int bit, int dummy) {
		try {
			// Addition binds tighter than the shift, so the shift is by bit + 1: bit 3 tests bit
			// 4, and bit 0 tests bit 1. Java masks an int shift to five bits, so bit 31 shifts by
			// 0 and tests bit 0.
			return (-450987711 * packedFlags >> bit + 1 & 1) != 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.n(" + ')');
		}
	}

	public final int getFlagIndexAt(int dummy) {
		try {
			return BitOps.unpack(-450987711 * packedFlags, (short) -11276);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.p(" + ')');
		}
	}

	public final int getRangeField(int dummy) {
		try {
			// The arithmetic shift can carry the sign, but the mask keeps only three bits, giving
			// 0 to 7. For example, bits 18 and 20 set gives 5.
			return -450987711 * packedFlags >> 18 & 7;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.g(" + ')');
		}
	}

	public final boolean isBit23(int dummy) {
		try {
			return 0 != (-450987711 * packedFlags >> 23 & 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.d(" + ')');
		}
	}

	public final boolean isBit22(int dummy) {
		try {
			return 0 != (-450987711 * packedFlags >> 22 & 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.q(" + ')');
		}
	}

	public final boolean isBitAt(int bit) {
		// Same test as testBitAt without the exception wrapper; bit 0 of the flags is reachable
		// only through the bit-0 readers.
		return (-450987711 * packedFlags >> 1 + bit & 1) != 0;
	}

	public final boolean isBit0Set() {
		return (-450987711 * packedFlags & 1) != 0;
	}

	public final boolean isBitOffset(int bit) {
		return (-450987711 * packedFlags >> 1 + bit & 1) != 0;
	}

	public final boolean isBit22Flag() {
		return 0 != (-450987711 * packedFlags >> 22 & 1);
	}

	public final int getRangeValue() {
		return -450987711 * packedFlags >> 18 & 7;
	}

	public final int getRangeIndex() {
		return -450987711 * packedFlags >> 18 & 7;
	}

	public final boolean isBit23Set() {
		return 0 != (-450987711 * packedFlags >> 23 & 1);
	}

	public final boolean isBit22Set() {
		return 0 != (-450987711 * packedFlags >> 22 & 1);
	}

	public final int getPackedIndex() {
		return BitOps.unpack(-450987711 * packedFlags, (short) -26938);
	}

	static {
		EMPTY = new PackedFlags(0, -1);
	}

	public final boolean isBit21Flag() {
		return 0 != (-450987711 * packedFlags >> 21 & 1);
	}

	public final boolean isBit21Set() {
		return 0 != (-450987711 * packedFlags >> 21 & 1);
	}

	/**
	 * First, if the actor already holds this exact route and its sequence is playing, the
	 * sequence's wallSize picks the reaction: 1 restarts at tile, 2 resets the loop, anything else
	 * does nothing. Then route replaces equipment and plays tile when the old equipment is null,
	 * an old slot is -1, or a new entry's contrast is at least the old one's. The same happens
	 * when every entry is -1.
	 */
	public static void applyRouteUpdate(AbstractActor object, int[] route, int tile, boolean syncPosition, int dummy) {
		try {
			if (null != object.equipment) {
				boolean matches = true;

				// Only the first equipment.length entries are compared, so route must be at least
				// that long or the read fails and is wrapped.
				for (int index = 0; index < object.equipment.length; index++) {
					if (object.equipment[index] != route[index]) {
						matches = false;
						break;
					}
				}

				ActionHandler3 state = object.movementState;
				if (matches && state.isPlaying((byte) 29)) {
					int mode = object.movementState.getSequence(-1958572195).wallSize * 1575787233;
					if (mode == 1) {
						state.restart(tile, 1653191779);
					}

					if (2 == mode) {
						state.resetLoop((byte) 9);
					}
				}
			}

			// An empty route skips the loop and leaves this true, so an empty route is still
			// assigned and played.
			boolean allEmpty = true;

			for (int index = 0; index < route.length; index++) {
				if (-1 != route[index]) {
					allEmpty = false;
				}

				if (null == object.equipment || -1 == object.equipment[index] || ((ObjectDefinition2) Orientation2.cachedModel.lookup(route[index], 815621234)).contrast * -449880687 >= ((ObjectDefinition2) Orientation2.cachedModel.lookup(object.equipment[index], -1195442837)).contrast * -449880687) {
					object.equipment = route;
					object.movementState.play(tile, -172601159);
					if (syncPosition) {
						// With syncPosition set, pendingY is derived from pendingX after each
						// replacement.
						object.pendingY = object.pendingX * -1128762047;
					}
				}
			}

			if (allEmpty) {
				object.equipment = route;
				object.movementState.play(tile, -146479387);
				if (syncPosition) {
					object.pendingY = -1128762047 * object.pendingX;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajt.jc(" + ')');
		}
	}

	// MenuActions's names: the target flags beside level (ResourceIndex/MenuActionHandler twins), the op bit (dummy 271456581).
	public final int getTargetFlags(int dummy) { return getFlagIndexAt(dummy); }
	public final int getMask(int dummy) { return getFlagIndexAt(dummy); }
	public final boolean isSet(int bit, int dummy) { return testBitAt(bit, dummy); }

	// The flag getters the menu (MenuActions), MessageSender, Counter3 and SizedWidget call.
	// Bit 0 (the one low bit with its own getter) is read as the pause/continue flag (menu opcode 30)
	// and bit 21 as "other components may be used on this one" (opcode 58): nothing names either bit,
	// so both are inferred.
	public final boolean hasDialogOption(int dummy) { return isBit0(dummy); }
	public final boolean isVisible(int dummy) { return isBit0(dummy); }
	public final boolean allowsExamine(int dummy) { return isBit0(dummy); }
	public final boolean isEnabledAlt(int dummy) { return isBit0(dummy); }
	public final boolean isActive(int dummy) { return isBit0(dummy); }
	public final boolean isTargetable(int dummy) { return isBit21(dummy); }
	public final boolean allowsUse(int dummy) { return isBit21(dummy); }
	public final boolean isEnabled(int dummy) { return isBit21(dummy); }
	public final boolean isEnabled(int bit, int dummy) { return testBitAt(bit, dummy); }
	// MenuActionHandler's name for the target mask (its action-25 twin passes getFlagIndexAt).
	public final int getValue(int dummy) { return getFlagIndexAt(dummy); }
	// ScriptOps.pushSetting's name (the active component's flags pushed as one int): inferred as the target mask.
	public final int read(int dummy) { return getFlagIndexAt(dummy); }
	// DisplayMode.lookupField's name, the same op on a popped component id (its flags, then the one int pushed).
	public final int getType(int dummy) { return getFlagIndexAt(dummy); }
}
