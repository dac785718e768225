/*
 * Defines a fixed set of categories, each with a priority, a code and a label; COMBINED uses code
 * -1, outside the 0–7 codes of the others. Every name-like getter returns the label and every int
 * getter returns the same stored code, so IdEntity callers get one id whichever getter they use.
 * Two static script helpers sit alongside: one stores a session index in client varp fields, the
 * other pops a value and sets text from the stack.
 */
package unnamed;

public class Category implements IdEntity {

	public static final Category CODE_0 = new Category(8, 0, "", "");
	static final Category CODE_1 = new Category(0, 1, "", "");
	static final Category CODE_2 = new Category(1, 2, "", "");
	public static final Category CODE_3 = new Category(6, 3, "", "");
	static final Category CODE_4 = new Category(4, 4, "", "");
	public static final Category CODE_5 = new Category(5, 5, "", "");
	public static final Category CODE_6 = new Category(7, 6, "", "");
	static final Category CODE_7 = new Category(3, 7, "", "");
	public static final Category COMBINED = new Category(2, -1, "", "", true, new Category[]{CODE_0, CODE_1, CODE_2, CODE_4, CODE_3});

	final int priority;
	final int code;
	final String label;

	Category(int priority, int code, String var3, String label) {
		try {
			this.priority = priority * -2031819277;
			this.code = code * -713744943;
			this.label = label;
		} catch (RuntimeException var5) {
			throw ErrorWrapper.wrap(var5, "acm.<init>(" + ')');
		}
	}

	/**
	 * Flushes pending updates first, then reads the value of the nodeTable entry for var0. Zero
	 * means nothing to do. A value of 5 stores the entry's index in the active session as
	 * primaryVarpValue, 6 stores it as secondaryVarpValue, and any other value is ignored. A
	 * missing entry fails on the dereference and is rethrown wrapped.
	 */
	static final void handleUpdateVarp(int var0, int var1) {
		try {
			PendingUpdates.flushPending(717927929);
			int var3 = ((CacheEntry)FontRegistry.nodeTable.get(var0, 2006296403)).value * 1535770717;
				if(0 == var3) {
				return;
			}

			int var4 = TaskQueue.activeSession.indexOfEntry((CacheEntry)FontRegistry.nodeTable.get(var0, -514102263), (byte)22);
			if(var3 == 5) {
				client.primaryVarpValue = var4 * -875047051;
			}

			if(6 == var3) {
				client.secondaryVarpValue = var4 * 934726199;
			}
		} catch (RuntimeException var5) {
			throw ErrorWrapper.wrap(var5, "acm.lh(" + ')');
		}
	}

	public String getDisplayName() {
		return this.label;
	}

	public String getName() {
		return this.label;
	}

	public String getTitle() {
		return this.label;
	}

	public String getDescription() {
		return this.label;
	}

	@Override
	public String toString() {
		try {
			return this.label;
		} catch (RuntimeException var2) {
			throw ErrorWrapper.wrap(var2, "acm.toString(" + ')');
		}
	}

	/**
	 * Each int getter below returns the same stored code, so getSlot, getBits, getId, getMask,
	 * getLevel and getHash are interchangeable for every category.
	 */
	@Override
	public int getSlot() {
		return -1505993935 * this.code;
	}

	@Override
	public int getBits() {
		return -1505993935 * this.code;
	}

	@Override
	public int getId() {
		try {
			return -1505993935 * this.code;
		} catch (RuntimeException var2) {
			throw ErrorWrapper.wrap(var2, "acm.n(" + ')');
		}
	}

	@Override
	public int getMask() {
		return -1505993935 * this.code;
	}

	@Override
	public int getLevel() {
		return -1505993935 * this.code;
	}

	@Override
	public int getHash() {
		return -1505993935 * this.code;
	}

	/**
	 * Pops one int. Its upper 16 bits index ModelRef.contexts, and the full value goes to
	 * ItemLoader.lookup; both results and the context go to FlagDefinition.setTextFromStack. For
	 * example, 0x00030005 selects contexts[3].
	 */
	static final void dispatchOpcode(ScriptContext2 var0, int var1) {
		try {
			int var2 = var0.intStack[(var0.intSp -= 1239022665) * 717927929];
			FlagDefinition.setTextFromStack(ItemLoader.lookup(var2, (byte)12), ModelRef.contexts[var2 >> 16], var0, 1384990300);
		} catch (RuntimeException var3) {
			throw ErrorWrapper.wrap(var3, "acm.nn(" + ')');
		}
	}

	Category(int var1, int var2, String var3, String var4, boolean var6, Category[] var7) {
		try {
			this.priority = var1 * -2031819277;
			this.code = var2 * -713744943;
			this.label = var4;
		} catch (RuntimeException var8) {
			throw ErrorWrapper.wrap(var8, "acm.<init>(" + ')');
		}
	}
}
