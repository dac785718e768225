/*
 * Picks network ports from a PlatformType and a StateKind2, and also carries a noise-based clamp
 * and a script handler that pushes whether the OS name starts with "mac". Each port method returns
 * a fixed port for PlatformType.LIVE and otherwise adds the offset to a base, so the offset
 * matters only off LIVE.
 */
package unnamed;

public class PortResolver {

	public static int listenPort;

	/**
	 * For a non-LIVE platform with offset 3, ALTERNATE gives 12003 and any other kind gives 7003.
	 */
	public static int getDefaultPort(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 80;
		} else if (StateKind2.ALTERNATE == kind) {
			return 12000 + offset;
		} else {
			return offset + 7000;
		}
	}

	public static int getDefaultPortB(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 80;
		} else if (StateKind2.ALTERNATE == kind) {
			return 12000 + offset;
		} else {
			return offset + 7000;
		}
	}

	/**
	 * kind is not read here; a non-LIVE platform with offset 3 gives 40003.
	 */
	public static int getGamePortA(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 43594;
		} else {
			return offset + 40000;
		}
	}

	PortResolver() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yw.<init>(" + ')');
		}
	}

	public static int getDefaultPortC(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 80;
		} else if (StateKind2.ALTERNATE == kind) {
			return 12000 + offset;
		} else {
			return offset + 7000;
		}
	}

	/**
	 * kind is not read here; a non-LIVE platform returns 50000 + offset.
	 */
	public static int getSecurePort(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 443;
		} else {
			return 50000 + offset;
		}
	}

	public static int getSecurePortB(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 443;
		} else {
			return 50000 + offset;
		}
	}

	public static int getGamePortB(PlatformType platform, StateKind2 kind, int offset) {
		if (PlatformType.LIVE == platform) {
			return 43594;
		} else {
			return offset + 40000;
		}
	}

	/**
	 * Sums three noise samples centred by subtracting 128 and weighted 1, 1/2 and 1/4 by the
	 * shifts, then scales by 0.3, adds 35 and clamps to 10..60; a sum of 50 gives 15 + 35 = 50.
	 */
	static final int computeClamped(int x, int y, int ignored) {
		try {
			int value = FrameCallback.noise(x + 45365, y + 91923, 4, (byte) 0) - 128;
			value += FrameCallback.noise(x + 10294, y + 37821, 2, (byte) 0) - 128 >> 1;
			value += FrameCallback.noise(x, y, 1, (byte) 0) - 128 >> 2;
			value = (int)((double)value * 0.3D) + 35;
			if (value < 10) {
				value = 10;
			} else if (value > 60) {
				value = 60;
			}

			return value;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yw.y(" + ')');
		}
	}

	static final void storeMacFlag(ScriptContext2 context, int ignored) {
		try {
			// Pushes 1 only when osName starts with lowercase "mac", because startsWith is
			// case-sensitive.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = SystemInfo.osName.startsWith("mac") ? 1 : 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "yw.axb(" + ')');
		}
	}

}
