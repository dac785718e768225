/*
 * Defines a fixed set of twenty-three kinds, each holding an id and a group, together with script
 * operations that run against a ScriptContext2. The constructor keeps id and group scaled by one
 * constant, and readers multiply by 1922173025. Every accessor and every range check therefore
 * works on that product rather than on the raw field. The range checks test an int against the ids
 * of chosen kinds, giving callers grouped membership tests. The script operations pop operands
 * from the context's int or object stack, pick a loader by the context's active flag, or build and
 * queue an outgoing chat request, and resetSyncTables clears two caches held by MessageSender2.
 */
package unnamed;

public class Category4 implements IdEntity {

	/**
	 * Any RuntimeException during construction is rethrown through ErrorWrapper.wrap with a fixed
	 * tag; every method here follows the same pattern.
	 */
	Category4(int id, int group) {
		try {
			// Stored scaled, so code that reads id directly must multiply by 1922173025 as getId
			// does, or it will compare against the scaled form.
			this.id = id * 1188469665;
			this.group = group * 1960899713;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.<init>(" + ')');
		}
	}

	public final int id;
	/**
	 * Group as passed to the constructor, scaled the same way; the static block gives 0 to ZERO
	 * through THREE, 1 to FOUR through EIGHT, 2 to NINE through TWENTY_ONE and 3 to TWENTY_TWO.
	 */
	public final int group;
	public static final Category4 KIND_ONE;
	public static final Category4 KIND_TWO;
	public static final Category4 KIND_THREE;
	public static final Category4 KIND_NINE;
	public static final Category4 KIND_ZERO;
	public static final Category4 KIND_FOUR;
	public static final Category4 KIND_FIVE;
	public static final Category4 KIND_SIX;
	public static final Category4 KIND_SEVEN;
	public static final Category4 KIND_EIGHT;
	static final Category4 KIND_TWELVE;
	public static final Category4 KIND_THIRTEEN;
	static final Category4 KIND_FOURTEEN;
	static final Category4 KIND_FIFTEEN;
	static final Category4 KIND_SIXTEEN;
	static final Category4 KIND_SEVENTEEN;
	static final Category4 KIND_EIGHTEEN;
	static final Category4 KIND_NINETEEN;
	static final Category4 KIND_TWENTY;
	static final Category4 KIND_TWENTY_ONE;
	public static final Category4 KIND_TEN;
	public static final Category4 KIND_ELEVEN;
	public static final Category4 KIND_TWENTY_TWO;
	public static PoolConfig2 decodeBuffer;

	/**
	 * All six accessors return the same value, so any IdEntity accessor yields this kind's id.
	 */
	@Override
	public int getId() {
		try {
			return this.id * 1922173025;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.n(" + ')');
		}
	}

	@Override
	public int getMask() {
		return this.id * 1922173025;
	}

	@Override
	public int getHash() {
		return this.id * 1922173025;
	}

	@Override
	public int getBits() {
		return this.id * 1922173025;
	}

	@Override
	public int getSlot() {
		return this.id * 1922173025;
	}

	@Override
	public int getLevel() {
		return this.id * 1922173025;
	}

	static {
		// The kinds are built here rather than at their declarations; static initialisers run in
		// text order, so any static code placed above this block that reads a kind would see null.
		KIND_ZERO = new Category4(0, 0);
		KIND_ONE = new Category4(1, 0);
		KIND_TWO = new Category4(2, 0);
		KIND_THREE = new Category4(3, 0);
		// KIND_NINE is built with group 2, like TEN through TWENTY_ONE, yet the checks below treat
		// it apart from that group: isValidTypeA admits it alongside ZERO through THREE.
		KIND_NINE = new Category4(9, 2);
		KIND_FOUR = new Category4(4, 1);
		KIND_FIVE = new Category4(5, 1);
		KIND_SIX = new Category4(6, 1);
		KIND_SEVEN = new Category4(7, 1);
		KIND_EIGHT = new Category4(8, 1);
		KIND_TWELVE = new Category4(12, 2);
		KIND_THIRTEEN = new Category4(13, 2);
		KIND_FOURTEEN = new Category4(14, 2);
		KIND_FIFTEEN = new Category4(15, 2);
		KIND_SIXTEEN = new Category4(16, 2);
		KIND_SEVENTEEN = new Category4(17, 2);
		KIND_EIGHTEEN = new Category4(18, 2);
		KIND_NINETEEN = new Category4(19, 2);
		KIND_TWENTY = new Category4(20, 2);
		KIND_TWENTY_ONE = new Category4(21, 2);
		KIND_TEN = new Category4(10, 2);
		KIND_ELEVEN = new Category4(11, 2);
		KIND_TWENTY_TWO = new Category4(22, 3);
	}

	/**
	 * Builds a fresh array on each call, so a caller may reorder or overwrite it without affecting
	 * others. All twenty-three kinds appear once, in no id order (KIND_NINETEEN first, KIND_TWENTY
	 * last), so an array position is not an id and lookups must compare getId.
	 */
	public static Category4[] values() {
		return new Category4[] { KIND_NINETEEN, KIND_ONE, KIND_EIGHT, KIND_EIGHTEEN, KIND_NINE, KIND_FIVE,
				KIND_SEVEN, KIND_THREE, KIND_TWO, KIND_SEVENTEEN, KIND_FOURTEEN, KIND_TWENTY_ONE, KIND_TEN, KIND_FOUR,
				KIND_TWENTY_TWO, KIND_TWELVE, KIND_THIRTEEN, KIND_ZERO, KIND_FIFTEEN, KIND_ELEVEN, KIND_SIX,
				KIND_SIXTEEN, KIND_TWENTY };
	}

	/**
	 * Inclusive test against KIND_FOUR's and KIND_EIGHT's ids as getId returns them, so value must
	 * already be in that read form, not a raw scaled field; isInMidRangeB runs the same
	 * expression.
	 */
	static boolean isInMidRangeA(int value) {
		return value >= KIND_FOUR.id * 1922173025 && value <= KIND_EIGHT.id * 1922173025;
	}

	static boolean isInMidRangeB(int value) {
		return value >= KIND_FOUR.id * 1922173025 && value <= KIND_EIGHT.id * 1922173025;
	}

	/**
	 * Inclusive bounds of KIND_TWELVE and KIND_SEVENTEEN, read as getId reads them; isInLowRangeB
	 * is identical, so a change to one bound must be made in both.
	 */
	public static boolean isInLowRangeA(int value) {
		return value >= KIND_TWELVE.id * 1922173025 && value <= KIND_SEVENTEEN.id * 1922173025;
	}

	public static boolean isInLowRangeB(int value) {
		return value >= KIND_TWELVE.id * 1922173025 && value <= KIND_SEVENTEEN.id * 1922173025;
	}

	/**
	 * Inclusive bounds of KIND_EIGHTEEN and KIND_TWENTY_ONE; isInBasicRange and
	 * isInFirstToLastRange repeat this expression, so editing one leaves the other two as they
	 * are.
	 */
	public static boolean isInHighRange(int value) {
		return value >= KIND_EIGHTEEN.id * 1922173025 && value <= KIND_TWENTY_ONE.id * 1922173025;
	}

	public static boolean isInBasicRange(int value) {
		return value >= KIND_EIGHTEEN.id * 1922173025 && value <= KIND_TWENTY_ONE.id * 1922173025;
	}

	public static boolean isInFirstToLastRange(int value) {
		return value >= KIND_EIGHTEEN.id * 1922173025 && value <= KIND_TWENTY_ONE.id * 1922173025;
	}

	/**
	 * True for an id from KIND_ZERO through KIND_THREE inclusive, or exactly KIND_NINE's id; &&
	 * binds before ||, so the KIND_NINE match stands on its own. isValidTypeB repeats it.
	 */
	public static boolean isValidTypeA(int value) {
		return value >= KIND_ZERO.id * 1922173025 && value <= KIND_THREE.id * 1922173025
				|| KIND_NINE.id * 1922173025 == value;
	}

	public static boolean isValidTypeB(int value) {
		return value >= KIND_ZERO.id * 1922173025 && value <= KIND_THREE.id * 1922173025
				|| KIND_NINE.id * 1922173025 == value;
	}

	/**
	 * Each cache is cleared under its own monitor, and the first lock is released before the
	 * second is taken. This method never holds both, so it imposes no lock order on other code
	 * that locks them.
	 */
	public static void resetSyncTables(int opaque) {
		try {
			synchronized (MessageSender2.largeCache) {
				MessageSender2.largeCache.clear(-1738357528);
			}

			synchronized (MessageSender2.smallCache) {
				MessageSender2.smallCache.clear(-1382812950);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.c(" + ')');
		}
	}

	/**
	 * Uses the context's secondary loader when context.active is set and the primary one
	 * otherwise; its entry and group go with the context to ColorProvider.applyStackValue, which
	 * does the work.
	 */
	static final void runScript(ScriptContext2 context, byte opaque) {
		try {
			SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
			ColorProvider.applyStackValue(loader.entry, loader.group, context, 701672153);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.ef(" + ')');
		}
	}

	static final void handleSlotAction(ScriptContext2 context, int opaque) {
		try {
			// Moves intSp back one slot and reads the slot it now marks, popping the top int; the
			// pointer is kept scaled, so the array index is the updated pointer multiplied by
			// 717927929.
			int packed = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// The arithmetic shift keeps the top sixteen bits as the contexts index, while lookup
			// gets the whole packed value; packed 0x00030005 selects ModelRef.contexts[3]. A
			// negative packed value gives a negative index, and the ArrayIndexOutOfBoundsException
			// is wrapped like any other RuntimeException.
			int contextIndex = packed >> 16;
			SceneObjectDef item = ItemLoader.lookup(packed, (byte) -32);
			EntityDefinition.applyTemplate(item, ModelRef.contexts[contextIndex], true, 1, context, -1649643344);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.hi(" + ')');
		}
	}

	/**
	 * Pops a chat line, strips at most one leading prefix and then at most one modifier, and sends
	 * a request carrying both codes and the remaining text.
	 */
	static final void parseCommandPrefix(ScriptContext2 context, int opaque) {
		try {
			// Pops the object stack the same way ints are popped; the cast throws
			// ClassCastException if that slot holds a non-String.
			String text = (String) context.objStack[(context.objSp -= 1600226731) * -520794877];
			// nothing is sent while in this chat state
			if (!(0 == 859247239 * client.tickA
					&& (client.chatEnabled && !client.chatMuted || client.clientReady))) {
				// Matching runs on a lowercased copy, but each strip cuts the original text by the
				// prefix's length, so the sent message keeps the case the user typed.
				String lowered = text.toLowerCase();
				int prefixType = 0;
				// The twelve prefixes are tried in order and the first match wins, giving codes 0
				// to 11. If PREFIX_3's text were "ab:" and neither earlier prefix matched, "AB:hi"
				// would leave prefixType 2 and text "hi". With no match, prefixType stays 0 and
				// the text is unchanged, the same code a PREFIX_1 match gives.
				if (lowered.startsWith(TextLookup.PREFIX_1.lookup(Language.primary, (byte) 102))) {
					prefixType = 0;
					text = text.substring(TextLookup.PREFIX_1.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_2.lookup(Language.primary, (byte) 102))) {
					prefixType = 1;
					text = text.substring(TextLookup.PREFIX_2.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_3.lookup(Language.primary, (byte) 102))) {
					prefixType = 2;
					text = text.substring(TextLookup.PREFIX_3.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_4.lookup(Language.primary, (byte) 102))) {
					prefixType = 3;
					text = text.substring(TextLookup.PREFIX_4.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_5.lookup(Language.primary, (byte) 102))) {
					prefixType = 4;
					text = text.substring(TextLookup.PREFIX_5.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_6.lookup(Language.primary, (byte) 102))) {
					prefixType = 5;
					text = text.substring(TextLookup.PREFIX_6.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_7.lookup(Language.primary, (byte) 102))) {
					prefixType = 6;
					text = text.substring(TextLookup.PREFIX_7.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_8.lookup(Language.primary, (byte) 102))) {
					prefixType = 7;
					text = text.substring(TextLookup.PREFIX_8.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_9.lookup(Language.primary, (byte) 102))) {
					prefixType = 8;
					text = text.substring(TextLookup.PREFIX_9.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_10.lookup(Language.primary, (byte) 102))) {
					prefixType = 9;
					text = text.substring(TextLookup.PREFIX_10.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_11.lookup(Language.primary, (byte) 102))) {
					prefixType = 10;
					text = text.substring(TextLookup.PREFIX_11.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_12.lookup(Language.primary, (byte) 102))) {
					prefixType = 11;
					text = text.substring(TextLookup.PREFIX_12.lookup(Language.primary, (byte) 102).length());
				} else if (Language.primary != Language.current) {
					if (lowered.startsWith(TextLookup.PREFIX_1.lookup(Language.current, (byte) 102))) {
						prefixType = 0;
						text = text
								.substring(TextLookup.PREFIX_1.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_2.lookup(Language.current, (byte) 102))) {
						prefixType = 1;
						text = text
								.substring(TextLookup.PREFIX_2.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_3.lookup(Language.current, (byte) 102))) {
						prefixType = 2;
						text = text
								.substring(TextLookup.PREFIX_3.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_4.lookup(Language.current, (byte) 102))) {
						prefixType = 3;
						text = text
								.substring(TextLookup.PREFIX_4.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_5.lookup(Language.current, (byte) 102))) {
						prefixType = 4;
						text = text
								.substring(TextLookup.PREFIX_5.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_6.lookup(Language.current, (byte) 102))) {
						prefixType = 5;
						text = text
								.substring(TextLookup.PREFIX_6.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_7.lookup(Language.current, (byte) 102))) {
						prefixType = 6;
						text = text
								.substring(TextLookup.PREFIX_7.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_8.lookup(Language.current, (byte) 102))) {
						prefixType = 7;
						text = text
								.substring(TextLookup.PREFIX_8.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_9.lookup(Language.current, (byte) 102))) {
						prefixType = 8;
						text = text
								.substring(TextLookup.PREFIX_9.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_10.lookup(Language.current, (byte) 102))) {
						prefixType = 9;
						text = text.substring(
								TextLookup.PREFIX_10.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_11.lookup(Language.current, (byte) 102))) {
						prefixType = 10;
						text = text.substring(
								TextLookup.PREFIX_11.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_12.lookup(Language.current, (byte) 102))) {
						prefixType = 11;
						text = text.substring(
								TextLookup.PREFIX_12.lookup(Language.current, (byte) 102).length());
					}
				}

				// Lowercased again because a prefix strip may have shortened the text; the
				// modifier is looked for at the start of what remains.
				lowered = text.toLowerCase();
				// Unlike prefixType, 0 here means nothing matched; PREFIX_13 through PREFIX_17
				// give 1 to 5, with the same primary-then-current language fallback.
				int modifierType = 0;
				if (lowered.startsWith(TextLookup.PREFIX_13.lookup(Language.primary, (byte) 102))) {
					modifierType = 1;
					text = text.substring(TextLookup.PREFIX_13.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_14.lookup(Language.primary, (byte) 102))) {
					modifierType = 2;
					text = text.substring(TextLookup.PREFIX_14.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_15.lookup(Language.primary, (byte) 102))) {
					modifierType = 3;
					text = text.substring(TextLookup.PREFIX_15.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_16.lookup(Language.primary, (byte) 102))) {
					modifierType = 4;
					text = text.substring(TextLookup.PREFIX_16.lookup(Language.primary, (byte) 102).length());
				} else if (lowered.startsWith(TextLookup.PREFIX_17.lookup(Language.primary, (byte) 102))) {
					modifierType = 5;
					text = text.substring(TextLookup.PREFIX_17.lookup(Language.primary, (byte) 102).length());
				} else if (Language.current != Language.primary) {
					if (lowered.startsWith(TextLookup.PREFIX_13.lookup(Language.current, (byte) 102))) {
						modifierType = 1;
						text = text
								.substring(TextLookup.PREFIX_13.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_14.lookup(Language.current, (byte) 102))) {
						modifierType = 2;
						text = text
								.substring(TextLookup.PREFIX_14.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_15.lookup(Language.current, (byte) 102))) {
						modifierType = 3;
						text = text
								.substring(TextLookup.PREFIX_15.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_16.lookup(Language.current, (byte) 102))) {
						modifierType = 4;
						text = text
								.substring(TextLookup.PREFIX_16.lookup(Language.current, (byte) 102).length());
					} else if (lowered.startsWith(TextLookup.PREFIX_17.lookup(Language.current, (byte) 102))) {
						modifierType = 5;
						text = text
								.substring(TextLookup.PREFIX_17.lookup(Language.current, (byte) 102).length());
					}
				}

				// The request is built for the writer that getActiveWorld returns and is later
				// queued on that same writer.
				BufferedStreamWriter writer = ModelData3.getActiveWorld((byte) 82);
				PooledRequest request = PooledRequest.createWithCache(Category2.kind10, writer.sink, -1880655963);
				// A zero placeholder byte comes first; lengthStart is the buffer position just
				// after it, read through the scaling constant.
				request.nodeCache.writeByte(0, (byte) -7);
				int lengthStart = request.nodeCache.position * -185904669;
				request.nodeCache.writeByte(prefixType, (byte) -65);
				request.nodeCache.writeByte(modifierType, (byte) -112);
				Renderer.writeString(request.nodeCache, text, (byte) -98);
				// After prefixType, modifierType and the string are written, the bytes since
				// lengthStart are counted and passed to patchLength; a string encoded in 5 bytes
				// gives a count of 7. The patch must come after the body is complete and before
				// transferNode takes the request.
				request.nodeCache.patchLength(-185904669 * request.nodeCache.position - lengthStart, (byte) 7);
				writer.transferNode(request, 1769368465);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.afw(" + ')');
		}
	}

	/**
	 * Chooses the loader the same way runScript does, but passes entry and group to
	 * PixelBuffer.loadStringArg.
	 */
	static final void dispatchEvent(ScriptContext2 context, byte opaque) {
		try {
			SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
			PixelBuffer.loadStringArg(loader.entry, loader.group, context, -1273238240);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vz.oc(" + ')');
		}
	}

}
