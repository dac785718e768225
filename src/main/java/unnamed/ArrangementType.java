/*
 * Four fixed arrangements, each built from a slot number and an array of ModelData2 shapes. All
 * six interface getters return the same product of that slot, and getKey delegates to getId. The
 * constructor reads each shape's kind opcode, so a null shape or kind makes construction fail
 * through ErrorWrapper. Static helpers reverse bits, close an ObjectType by id, and run a script
 * step that pushes a character index.
 */
package unnamed;

public class ArrangementType implements IdEntity, Coded {

	public static final ArrangementType ONE;

	public static final ArrangementType ZERO;

	public static final ArrangementType TWO;

	static final ArrangementType THREE;

	final int slot;

	final ModelData2[] shapes;

	static {
		ZERO = new ArrangementType(0, "",
				new ModelData2[]{ModelData2.DEFAULT, ModelData2.ALTERNATE});
		ONE = new ArrangementType(1, "",
				new ModelData2[]{ModelData2.DEFAULT, ModelData2.DEFAULT});
		TWO = new ArrangementType(2, "",
				new ModelData2[]{ModelData2.ALTERNATE, ModelData2.ALTERNATE});
		THREE = new ArrangementType(3, "",
				new ModelData2[]{ModelData2.DEFAULT, ModelData2.DEFAULT, ModelData2.ALTERNATE});
	}

	@Override
	public int getId() {
		try {
			return this.slot * -2058141573;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ul.n(" + ')');
		}
	}

	@Override
	public int getHash() {
		return this.slot * -2058141573;
	}

	@Override
	public int getLevel() {
		return this.slot * -2058141573;
	}

	@Override
	public int getBits() {
		return this.slot * -2058141573;
	}

	@Override
	public int getMask() {
		return this.slot * -2058141573;
	}

	@Override
	public int getSlot() {
		return this.slot * -2058141573;
	}

	ArrangementType(int slot, String string, ModelData2[] shapes) {
		try {
			this.slot = 1637523123 * slot;
			this.shapes = shapes;
			ModelData2[] shapes1 = this.shapes;

			for (int i = 0; i < shapes1.length; ++i) {
				ModelData2 shape = shapes1[i];
				switch (1711133271 * shape.kind.opcode) {
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ul.<init>(" + ')');
		}
	}

	/**
	 * Reverses the low count bits of value by shifting its lowest bit into result on each pass;
	 * e.g. value 6 (110) with count 3 yields 3 (011). Bits above count are dropped, the unsigned
	 * shift keeps a negative value from refilling with ones, and a count of 0 or below yields 0.
	 * The dummy argument is never read.
	 */
	public static int reverseBits(int value, int count, byte dummy) {
		try {
			int result;
			for (result = 0; count > 0; --count) {
				result = result << 1 | value & 1;
				value >>>= 1;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ul.b(" + ')');
		}
	}

	/**
	 * Fetches ObjectType.get(22, id) and closes it; the dummy argument is not read.
	 */
	public static void closeInterface(int id, int dummy) {
		try {
			ObjectType.get(22, id).close(-467630568);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ul.ag(" + ')');
		}
	}

	static final void pushCharIndex(ScriptContext2 context, byte dummy) {
		try {
			context.intSp -= -1816921966;
			// Reads the id at the lowered stack top and the character code in the slot just above
			// it.
			int id = context.intStack[context.intSp * 717927929];
			int charCode = context.intStack[1 + context.intSp * 717927929];
			// A code of -1 pushes -1 without touching the renderer; any other code pushes the
			// indexOf result for that character in the renderer entry for id.
			if (charCode == -1) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScreenMode.renderer
						.get(id, -438432000).indexOf((char) charCode, -1934832822);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ul.agg(" + ')');
		}
	}

	// LayoutEntry's name for the arrangement's id (the script id the Twitch event is filled from).
	public int getKey() {
		return this.getId();
	}
}
