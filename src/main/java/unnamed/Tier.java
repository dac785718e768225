/*
 * Defines six fixed Tier instances, each storing a scaled level, and three identical mask getters
 * where ROOT yields -1 and every other tier yields its level-derived value with bit 24 set. Also
 * holds static script handlers that pop values from ScriptContext2 stacks, plus a call that clears
 * caches and stops streaming.
 */
package unnamed;

public class Tier {
	int maskOf(int unused) {
		try {
			if (this == Tier.ROOT) {
				return -1;
			} else {
				// OR-ing 0x1000000 sets bit 24, so a non-ROOT mask is never zero.
				return this.level * 2057861773 | 0x1000000;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "en.t(" + ')');
		}
	}

	final int level;
	/**
	 * ROOT is matched by identity, so another Tier(2) does not get the -1 mask.
	 */
	static final Tier ROOT = new Tier(2);
	static final Tier LEAF = new Tier(4);
	static final Tier MID = new Tier(3);
	static final Tier BASE = new Tier(0);
	static final Tier TOP = new Tier(5);
	static final Tier EDGE = new Tier(1);

	Tier(int i) {
		try {
			this.level = i * -1175398331;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "en.<init>(" + ')');
		}
	}

	int getMask() {
		if (this == Tier.ROOT) {
			return -1;
		} else {
			return this.level * 2057861773 | 0x1000000;
		}
	}

	int getMaskCopy() {
		if (this == Tier.ROOT) {
			return -1;
		} else {
			return this.level * 2057861773 | 0x1000000;
		}
	}

	static final void trimTrailingChar(SceneObjectDef def, ScriptContext ctx, ScriptContext2 script, int unused) {
		try {
			// objSp is lowered before the read, popping the top string.
			String text = (String) script.objStack[-520794877 * (script.objSp -= 1600226731)];
			if (PlayerState.readIntArray(text, script, (short) 520) != null) {
				// On an empty string substring throws, which is rethrown wrapped.
				text = text.substring(0, text.length() - 1);
			}
			WidgetEffect.popArgs(text, script, (byte) 84);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "en.nt(" + ')');
		}
	}

	static final void dispatchCommand(ScriptContext2 script, byte unused) {
		try {
			LineRenderer.writeBounds(script.renderer, script, (byte) 15);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "en.awr(" + ')');
		}
	}

	static final void invokeStackPair(ScriptContext2 ctx, int unused) {
		try {
			// Pops two ints; first is the lower slot, and the loader follows the active flag.
			ctx.intSp -= -1816921966;
			int first = ctx.intStack[ctx.intSp * 717927929];
			int second = ctx.intStack[1 + ctx.intSp * 717927929];
			Mode4.setActiveScene((ctx.active ? ctx.secondaryLoader : ctx.primaryLoader).entry, first, second, 1160917245);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "en.ta(" + ')');
		}
	}

	public static int stopStreaming(Renderer renderer, int unused) {
		try {
			// Caches are cleared before the stop call, whose int result is returned as is.
			HslColorState.clearCaches(-970423689);
			return CanvasWrapper.twitchTv.StopStreaming();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "en.e(" + ')');
		}
	}

	public static RichText handler;

	/** ObjectActionTask.pushSetting's name for stopStreaming, the one static (Renderer, int) -> int here. */
	static int lookup(Renderer renderer, int unused) {
		return stopStreaming(renderer, unused);
	}

	// The console draw (SlotCache) asks this under Tier; the method of this name and shape is
	// ConfigDefinition.isStreaming (whether a Twitch broadcast is running).
	static boolean isStreaming(byte unused) {
		return ConfigDefinition.isStreaming(unused);
	}
}
