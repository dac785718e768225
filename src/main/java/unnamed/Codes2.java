/*
 * Holds a set of int code constants and a few static helpers. The helpers pop the top of a script
 * context's int stack into a shared cache, test whether an int is a power of two, and return the
 * shared ShortLevel model or a fallback.
 */
package unnamed;

public class Codes2
{
	public static final int CODE_A = 21;
	public static final int CODE_N = -3;
	public static final int CODE_P = -4;
	public static final int CODE_J = -5;
	public static final int CODE_F = 48;
	public static final int CODE_Q = 3;
	public static final int CODE_G = 1;
	public static final int CODE_D = 6;
	public static final int CODE_L = 7;
	public static final int CODE_M = 9;
	public static final int CODE_B = 2;
	public static final int CODE_H = 15;

	public static final int CODE_T = -2;

	public static final int CODE_S = 29;
	public static final int CODE_C = 23;
	public static final int CODE_E = 42;
	public static final int CODE_I = 45;
	public static final int CODE_U = 53;
	public static final int CODE_O = 49;
	public static final int CODE_Z = 52;
	public static final int CODE_K = 35;



	/**
	 * Instantiation always fails: the thrown Error is not a RuntimeException, so it passes the
	 * handler and reaches the caller unwrapped.
	 */
	Codes2() throws Throwable
	{
		try
		{
			throw new Error();
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rw.<init>(" + ')');
		}
	}

	static final void cacheTopInt(ScriptContext2 value, int unused)
	{
		try
		{
			// The stack pointer moves down one slot before the read, so the entry read is the
			// former top.
			value.intSp -= 1239022665;
			int entry = value.intStack[value.intSp * 717927929];
			ScriptOps4.cache.add(entry, 1859014499);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rw.ux(" + ')');
		}
	}

	public static boolean isPowerOfTwo(int value, int accTestValue)
	{
		try
		{
			// x & -x keeps only the lowest set bit, which equals x only when a single bit is set:
			// 8 & -8 is 8 (true) and 12 & -12 is 4 (false); 0 and Integer.MIN_VALUE also return
			// true.
			return (value & -value) == value;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rw.j(" + ')');
		}
	}

	public static ShortLevel getLevelOrDefault(byte accTestValue)
	{
		try
		{
			return null == WidgetEffect.sharedModel ? ShortLevel.MINUS_TWO : WidgetEffect.sharedModel;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rw.h(" + ')');
		}
	}

	// PooledNode.writeVersion's name for getLevelOrDefault (same class, same static (byte) shape, a ShortLevel).
	public static ShortLevel lookup(byte accTestValue) { return getLevelOrDefault(accTestValue); }
}
