/*
 * An enum-like class with eight fixed instances, built in the static block, each storing a scaled
 * slot and position. All six IdEntity getters return the same value derived from position. The
 * five resolve-style methods map slot values 0 to 7 onto the constants and throw
 * IllegalStateException for anything else. The class also holds unrelated statics: a socket
 * connector factory, a copy of the locale text comparison, a cached display-mode table builder and
 * a script stack operation.
 */
package unnamed;

public class TileKind implements IdEntity {

	public static final TileKind DELTA;
	/**
	 * Stored multiplied by one constant in the constructor and read back multiplied by another.
	 */
	public final int slot;
	final int position;
	public static final TileKind EPSILON;
	public static final TileKind BETA;
	public static final TileKind THETA;
	public static final TileKind GAMMA;
	public static final TileKind ALPHA;
	public static final TileKind ZETA;
	public static final TileKind ETA;

	/**
	 * Same result as getId and the other IdEntity getters.
	 */
	@Override
	public int getBits()
	{
		return -2038390987 * this.position;
	}

	/**
	 * Same mapping as resolve. Its own IllegalStateException is caught too and rethrown through
	 * ErrorWrapper.
	 */
	public TileKind fromSlot(byte b) {
		try {
			switch (999435105 * this.slot) {
			case 0:
				return ALPHA;
			case 1:
				return BETA;
			case 2:
				return GAMMA;
			case 3:
				return DELTA;
			case 4:
				return EPSILON;
			case 5:
				return ZETA;
			case 6:
				return ETA;
			case 7:
				return THETA;
			}
			throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.p(" + ')');
		}
	}

	@Override
	public int getMask()
	{
		return -2038390987 * this.position;
	}

	@Override
	public int getHash()
	{
		return -2038390987 * this.position;
	}

	TileKind(int slot, int position) {
		try {
			this.slot = 1090893985 * slot;
			this.position = position * 1268906781;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.<init>(" + ')');
		}
	}

	public TileKind resolve() {
		switch (999435105 * this.slot) {
		case 0:
			return ALPHA;
		case 1:
			return BETA;
		case 2:
			return GAMMA;
		case 3:
			return DELTA;
		case 4:
			return EPSILON;
		case 5:
			return ZETA;
		case 6:
			return ETA;
		case 7:
			return THETA;
		}
		throw new IllegalStateException();
	}

	@Override
	public int getSlot()
	{
		return -2038390987 * this.position;
	}

	@Override
	public int getLevel()
	{
		return -2038390987 * this.position;
	}

	/**
	 * Returns a new array each call, in an order that differs from both the static block and the
	 * slot order.
	 */
	public static TileKind[] values()
	{
		return (new TileKind[] { THETA, DELTA, ETA, GAMMA, BETA, ALPHA, ZETA, EPSILON });
	}

	public static TileKind[] copyValues()
	{
		return (new TileKind[] { THETA, DELTA, ETA, GAMMA, BETA, ALPHA, ZETA, EPSILON });
	}

	@Override
	public int getId()
	{
		try {
			return -2038390987 * this.position;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.n(" + ')');
		}
	}

	public TileKind resolveAlt() {
		switch (999435105 * this.slot) {
		case 0:
			return ALPHA;
		case 1:
			return BETA;
		case 2:
			return GAMMA;
		case 3:
			return DELTA;
		case 4:
			return EPSILON;
		case 5:
			return ZETA;
		case 6:
			return ETA;
		case 7:
			return THETA;
		}
		throw new IllegalStateException();
	}

	public TileKind resolveNext() {
		switch (999435105 * this.slot) {
		case 0:
			return ALPHA;
		case 1:
			return BETA;
		case 2:
			return GAMMA;
		case 3:
			return DELTA;
		case 4:
			return EPSILON;
		case 5:
			return ZETA;
		case 6:
			return ETA;
		case 7:
			return THETA;
		}
		throw new IllegalStateException();
	}

	public TileKind resolvePrev() {
		switch (999435105 * this.slot) {
		case 0:
			return ALPHA;
		case 1:
			return BETA;
		case 2:
			return GAMMA;
		case 3:
			return DELTA;
		case 4:
			return EPSILON;
		case 5:
			return ZETA;
		case 6:
			return ETA;
		case 7:
			return THETA;
		}
		throw new IllegalStateException();
	}

	/**
	 * Sets host, and stores port multiplied by a constant, on a new SocketConnectorImpl.
	 */
	public static SocketConnector createEntry(String hostname, int port, int i) {
		try {
			final SocketConnector sc = new SocketConnectorImpl();
			sc.host = hostname;
			sc.port = 1505855127 * port;
			return sc;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.t(" + ')');
		}
	}

	/**
	 * Same staged ordering as TextUtil.compareText, built on its ligatureFold and charKey, with
	 * RuntimeExceptions wrapped.
	 */
	public static int compareText(CharSequence text1, CharSequence text2, Language lang, byte b) {
		try {
			int i = text1.length();
			int j = text2.length();
			char previntChar = '\0';
			char prevoutChar = '\0';
			int k = 0;
			int l = 0;
			// first pass: compare with case and accents folded away
			while ((k - previntChar < i) || (l - prevoutChar < j)) {
				if (k - previntChar >= i) {
					return -1;
				}
				if (l - prevoutChar >= j) {
					return 1;
				}
				char c;
				if (previntChar != 0) {
					c = previntChar;
					previntChar = 0;
				}  else {
					c = text1.charAt(k++);
				}
				char c2;
				if ('\0' != prevoutChar) {
					c2 = prevoutChar;
					prevoutChar = '\0';
				} else {
					c2 = text2.charAt(l++);
				}
				previntChar = TextUtil.ligatureFold(c);
				prevoutChar = TextUtil.ligatureFold(c2);
				char fold1 = Category2.foldChar(c, lang, -1963656091);
				char fold2 = Category2.foldChar(c2, lang, -1963656091);
				if (fold2 != fold1) {
					if (Character.toUpperCase(fold1) != Character.toUpperCase(fold2)) {
						fold1 = Character.toLowerCase(fold1);
						fold2 = Character.toLowerCase(fold2);
						if (fold2 != fold1) {
							return (TextUtil.charKey(fold1, lang) - TextUtil.charKey(fold2, lang));
						}
					}
				}
			}
			// Second pass compares raw characters case-insensitively, from the end for FRENCH.
			int minLen = Math.min(i, j);
			for (int idx = 0; idx < minLen; idx++) {
				int idx2;
				int idx1;
				if (lang == Language.FRENCH) {
					idx1 = i - 1 - idx;
					idx2 = j - 1 - idx;
				} else {
					idx1 = idx2 = idx;
				}
				char c = text1.charAt(idx1);
				char c2 = text2.charAt(idx2);
				if (c2 != c) {
					if (Character.toUpperCase(c) != Character.toUpperCase(c2)) {
						c = Character.toLowerCase(c);
						c2 = Character.toLowerCase(c2);
						if (c2 != c) {
							return (TextUtil.charKey(c, lang)
									- TextUtil.charKey(c2, lang));
						}
					}
				}
			}
			int lenDiff = i - j;
			if (0 != lenDiff) {
				return lenDiff;
			}
			// Final tie-break on exact code units, so only case differences remain here.
			for (int idx = 0; idx < minLen; idx++) {
				char c = text1.charAt(idx);
				char c2 = text2.charAt(idx);
				if (c2 != c) {
					return (TextUtil.charKey(c, lang) - TextUtil.charKey(c2, lang));
				}
			}
			return 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.t(" + ')');
		}
	}

	/**
	 * Builds the table once into PlatformType.resolutions and returns that same array afterwards.
	 * A displayMode change after the first call therefore does not alter the result.
	 */
	public static ActionHandler2[] getDisplayModes(int i) {
		try {
			if (null == PlatformType.resolutions) {
				ActionHandler2[] templates = PhaseConfig.loadTable(Widget.sharedTable, (byte) 2);
				ActionHandler2[] unique = new ActionHandler2[templates.length];
				int uidx = 0;
				int displayMode = ScriptOps7.sharedState.displayConfig.getDisplayMode((byte) 1);
				for (int tidx = 0; tidx < templates.length; tidx++) {
					ActionHandler2 template = templates[tidx];
					// Keeps a template when offsetX is at most 0 or at least 24 and its size is at
					// least 800 by 600. Mode 2 also caps it at 800 by 600, so only exactly 800x600
					// passes. Mode 1 caps it at 1024 by 768.
					if ((-1816249255 * template.offsetX <= 0 || 24 <= -1816249255 * template.offsetX)
							&& (-1425052405 * template.offsetY >= 800 && -968107603 * template.count >= 600
							&& (displayMode != 2
							|| (-1425052405 * template.offsetY <= 800 && -968107603 * template.count <= 600))
							&& (1 != displayMode
							|| (-1425052405 * template.offsetY <= 1024 && -968107603 * template.count <= 768)))) {
						// keep one entry per size, preferring the larger offsetX
						boolean found = false;
						// A replaced entry keeps the array position of the first template seen
						// with that size.
						for (int eidx = 0; eidx < uidx; eidx++) {
							ActionHandler2 existingTemplate = unique[eidx];
							if (-1425052405 * existingTemplate.offsetY == -1425052405 * template.offsetY
									&& template.count * -968107603 == -968107603 * existingTemplate.count) {
								found = true;
								if (template.offsetX * -1816249255 > existingTemplate.offsetX * -1816249255) {
									unique[eidx] = template;
								}
								break;
							}
						}
						if (!found) {
							unique[uidx++] = template;
						}
					}
				}
				// Trims the table to the uidx entries actually filled.
				PlatformType.resolutions = new ActionHandler2[uidx];
				System.arraycopy(unique, 0, PlatformType.resolutions, 0, uidx);
				// The key is offsetY times count, e.g. 1024 by 768 gives 786432. sortPairs
				// reorders the table together with these keys.
				int[] pixelCounts = new int[PlatformType.resolutions.length];
				for (int pidx = 0; pidx < PlatformType.resolutions.length; pidx++) {
					ActionHandler2 template = PlatformType.resolutions[pidx];
					pixelCounts[pidx] = -1425052405 * template.offsetY
							* (template.count * -968107603);
				}
				ArrayUtil.sortPairs(pixelCounts, PlatformType.resolutions, 23406001);
			}
			return PlatformType.resolutions;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.gb(" + ')');
		}
	}

	static final void copyOperand(ScriptContext2 ctx, int i) {
		try {
			int idx = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			// Increments objSp first, then writes one below the new top, pushing frame.names[idx].
			ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = ctx.frame.names[idx];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "yc.aaw(" + ')');
		}
	}

	static {
		// The first argument becomes slot and the second becomes position, so ALPHA has slot 1 and
		// position 0.
		ALPHA = new TileKind(1, 0);
		ETA = new TileKind(7, 1);
		DELTA = new TileKind(5, 2);
		GAMMA = new TileKind(4, 3);
		BETA = new TileKind(0, 4);
		THETA = new TileKind(6, 5);
		ZETA = new TileKind(3, 6);
		EPSILON = new TileKind(2, 7);
	}
}
