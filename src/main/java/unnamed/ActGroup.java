/*
 * Holds a set of Act entries plus a flag that tells ModelDataLoader whether to shuffle them. It
 * also carries two static helpers: a script op that tests a ParamTable for a key, and a test for
 * membership in a fixed code set.
 */
package unnamed;

public class ActGroup {

	public static Sprite cachedCv;
	final boolean randomized;
	final Act[] acts;

	ActGroup(boolean var1, Act[] var2) {
		try {
			this.randomized = var1;
			this.acts = var2;
		} catch (RuntimeException var4) {
			throw ErrorWrapper.wrap(var4, "acn.<init>(" + ')');
		}
	}

	/**
	 * Reads three ints from the slots at the lowered stack pointer: an expected model id, a table
	 * key and the key to test. A table key of -1, or a table whose secondaryModel id differs,
	 * throws. Otherwise it pushes 1 if the key is present and 0 if not.
	 */
	static final void executeBoolCheck(ScriptContext2 var0, int var1) {
		try {
			var0.intSp -= -577899301;
			int var2 = var0.intStack[var0.intSp * 717927929];
			int var3 = var0.intStack[1 + 717927929 * var0.intSp];
			int var4 = var0.intStack[2 + 717927929 * var0.intSp];
			if(var3 == -1) {
				throw new RuntimeException();
			} else {
				ParamTable var5 = (ParamTable)SocketAdapter.instance.get(var3, 1074258131);
				if(var5.secondaryModel.getId() != var2) {
					throw new RuntimeException();
				} else {
					var0.intStack[(var0.intSp += 1239022665) * 717927929 - 1] = var5.containsKey(Integer.valueOf(var4), 1084622625)?1:0;
				}
			}
		} catch (RuntimeException var6) {
			throw ErrorWrapper.wrap(var6, "acn.xu(" + ')');
		}
	}

	/**
	 * True for codes 17 through 22 and for 1004; false for any other value.
	 */
	static boolean isSpecialCode(int var0, int var1) {
		try {
			if(18 != var0 && 19 != var0 && 20 != var0 && 21 != var0 && 22 != var0 && var0 != 1004) {
				return 17 == var0;
			} else {
				return true;
			}
		} catch (RuntimeException var3) {
			throw ErrorWrapper.wrap(var3, "acn.br(" + ')');
		}
	}
}
