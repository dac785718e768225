/*
 * Fixed table of ComponentType constants pairing a typeCode, which ComponentDecoder switches on,
 * with an id. Each IdEntity getter returns that id, and values() lists all the constants for
 * KeyPair.findById to search. The static helpers are independent of it: one formats numbers with
 * locale separators, one computes a 31-based string hash, and two forward script and settings
 * calls.
 */
package unnamed;

public class ComponentType implements IdEntity {

	/**
	 * The value ComponentDecoder's switch reads after an opcode has been matched to this type.
	 */
	final int typeCode;
	/**
	 * Every IdEntity getter below returns this same scaled id, so all lookup keys of a type agree.
	 */
	final int groupId;

	// The platform name (os.name, lower case), set as SystemInfo.osName; read here as the label.
	public static String label = SystemInfo.osName;
	/**
	 * The constructor arguments use type codes 0 to 14 and ids 1 to 15, each exactly once, so no
	 * two constants share an id.
	 */
	final static ComponentType TYPE_1 = new ComponentType(4, 1);
	final static ComponentType TYPE_2 = new ComponentType(0, 2);
	final static ComponentType TYPE_3 = new ComponentType(2, 3);
	final static ComponentType TYPE_4 = new ComponentType(8, 4);
	final static ComponentType TYPE_5 = new ComponentType(14, 5);
	final static ComponentType TYPE_6 = new ComponentType(6, 6);
	final static ComponentType TYPE_7 = new ComponentType(12, 7);
	final static ComponentType TYPE_8 = new ComponentType(13, 8);
	final static ComponentType TYPE_9 = new ComponentType(5, 9);
	final static ComponentType TYPE_10 = new ComponentType(3, 10);
	final static ComponentType TYPE_11 = new ComponentType(1, 11);
	final static ComponentType TYPE_12 = new ComponentType(10, 12);
	final static ComponentType TYPE_13 = new ComponentType(11, 13);
	final static ComponentType TYPE_14 = new ComponentType(7, 14);
	final static ComponentType TYPE_15 = new ComponentType(9, 15);

	@Override
	public int getHash() {
		return 1086949379 * this.groupId;
	}

	@Override
	public int getId() {
		try {
			return 1086949379 * this.groupId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jj.n(" + ')');
		}
	}

	@Override
	public int getBits() {
		return 1086949379 * this.groupId;
	}

	ComponentType(int typeCode, int groupId) {
		try {
			this.typeCode = typeCode * -148062731;
			this.groupId = groupId * 1763402411;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jj.<init>(" + ')');
		}
	}

	@Override
	public int getMask() {
		return 1086949379 * this.groupId;
	}

	@Override
	public int getSlot() {
		return 1086949379 * this.groupId;
	}

	@Override
	public int getLevel() {
		return 1086949379 * this.groupId;
	}

	static void openSettings( byte unused) {
		try {
			// Opens a preferences handle named after the current game context and passes it
			// straight to AssetLoader.textMeasurer.
			StreamHandle handle = TwitchEventHandler.openPreferences("2",
					client.gameContext.name, false, (byte) 62);
			AssetLoader.textMeasurer.apply(handle,
					-850897299);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jj.a(" + ')');
		}
	}

	public static String formatNumber(long val, int decimalPlaces, boolean useSpaces, Language provider, int unused) {
		try {
			// The defaults are ',' for decimals and '.' for groups. ENGLISH swaps them, and
			// FRENCH uses a non-breaking space (160) to group.
			int decimalSeparator = 44;
			int groupSeparator = 46;
			if (provider == Language.ENGLISH) {
				decimalSeparator = 46;
				groupSeparator = 44;
			}

			if (Language.FRENCH == provider) {
				groupSeparator = 160;
			}

			boolean negative = false;
			// Digits are built from the absolute value, and the minus sign is added last so that
			// it ends up first after the reverse.
			if (val < 0L) {
				negative = true;
				val = -val;
			}

			StringBuilder builder = new StringBuilder(26);
			int digitCount;
			int previous;
			// Decimal digits come off the low end first. For example, 1234567 with 2 places gives
			// "76" and then the separator.
			if (decimalPlaces > 0) {
				for (digitCount = 0; digitCount < decimalPlaces; ++digitCount) {
					previous = (int) val;
					val /= 10L;
					int quotient = (int) val;
					// The int casts keep the low 32 bits of both values, and their difference
					// still equals val % 10, so the digit is right even for values beyond the int
					// range.
					builder.append((char) (previous + 48 - quotient * 10));
				}

				builder.append((char) decimalSeparator);
			}

			digitCount = 0;

			while (true) {
				previous = (int) val;
				val /= 10L;
				int quotient = (int) val;
				builder.append((char) (previous + 48 - quotient * 10));
				// The stop test comes before grouping, so no separator is ever added ahead of the
				// leading digit. Zero yields "0", and 5 with 2 places yields "0.05".
				if (val == 0L) {
					if (negative) {
						builder.append('-');
					}
					return builder.reverse().toString();
				}else if (useSpaces) {
					++digitCount;
					// With ENGLISH and grouping on, 1234567 with 2 places becomes "12,345.67".
					if (0 == digitCount % 3) {
						builder.append((char) groupSeparator);
					}
				}
			}
		}catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jj.g(" + ')');
		}
	}

	/**
	 * (hash << 5) - hash is hash * 31, so each character adds onto 31 times the previous hash, and
	 * overflow wraps silently. For example, "ab" gives 97 * 31 + 98 = 3105, and an empty sequence
	 * gives 0.
	 */
	public static long hashString(CharSequence s, int unused) {
		try {
			int length = s.length();
			long hash = 0L;

			for (int index = 0; index < length; ++index) {
				hash = (hash << 5) - hash + s.charAt(index);
			}
			return hash;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jj.a(" + ')');
		}
	}

    static final void drawPanel( ScriptContext2 scriptState, byte dummy) {
        try {

            // The active flag chooses which loader's entry and group are passed on to
            // setFlagFromStack.
            SlotLoader paramResolver = scriptState.active ? scriptState.secondaryLoader : scriptState.primaryLoader;
            ScriptContext2.setFlagFromStack(paramResolver.entry, paramResolver.group, scriptState, 1766290657);

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jj.dq(" + ')');
        }
    }

	// All the types, for KeyPair.findById (ComponentDecoder looks an entry's type up by its id).
	static ComponentType[] values(byte dummy) {
		return new ComponentType[] { TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8, TYPE_9, TYPE_10, TYPE_11, TYPE_12, TYPE_13, TYPE_14, TYPE_15 };
	}
}
