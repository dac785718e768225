/*
 * Holds an Alignment, a Placement2 and five integers (width, height, depth, offsetX, offsetY), all
 * final, so a definition never changes after construction. It is built directly or from a
 * PacketBuffer. The three read methods decode the same layout in the same order, and both state
 * methods return Orientation2.DEFAULT. The static script helpers pick a slot loader for a template
 * and store a scene object with two coordinates in MenuActions.
 */
package unnamed;

public class ModelDefinition implements CodeLookup {

	public final int width;

	public static final int OPTION_ONE = 1;

	public static final int OPTION_TWO = 2;

	public final Placement2 model;

	public final int height;

	public static final int OPTION_ZERO = 0;

	public final int depth;

	public final Alignment modelType;

	public final int offsetX;

	public final int offsetY;

	@Override
	public Orientation2 resolveState(int dummy) {
		try {
			return Orientation2.DEFAULT;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mv.n(" + ')');
		}
	}

	ModelDefinition(Alignment modelType, Placement2 model, int width, int height, int depth, int offsetX, int offsetY) {
		try {
			this.modelType = modelType;
			this.model = model;
			this.width = width * -1048140027;
			this.height = height * 1703524025;
			this.depth = depth * -368519949;
			this.offsetX = offsetX * -914782795;
			this.offsetY = 1351382441 * offsetY;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mv.<init>(" + ')');
		}
	}

	@Override
	public Orientation2 getState() {
		return Orientation2.DEFAULT;
	}

	public static ModelDefinition readFromBuffer(PacketBuffer buffer) {
		// The layout is an alignment index byte, a placement index byte, two signed shorts, a
		// nullable smart, an int and a final unsigned byte. Each read advances the buffer, so the
		// order matters. An index outside either array throws ArrayIndexOutOfBoundsException.
		Alignment type = Alignment.allAlignments()[buffer.readUnsignedByte((byte) 33)];
		Placement2 kind = BaseEntry.getKinds((byte) 72)[buffer.readUnsignedByte((byte) 9)];
		int width = buffer.readSignedShortBE(1871285056);
		int height = buffer.readSignedShortBE(268073563);
		int depth = buffer.readSmartNullable((short) 26645);
		int offsetX = buffer.readInt(-855114762);
		int offsetY = buffer.readUnsignedByte((byte) 25);
		return new ModelDefinition(type, kind, width, height, depth, offsetX, offsetY);
	}

	public static ModelDefinition readAltFromBuffer(PacketBuffer buffer) {
		Alignment type = Alignment.allAlignments()[buffer.readUnsignedByte((byte) 115)];
		Placement2 kind = BaseEntry.getKinds((byte) 121)[buffer.readUnsignedByte((byte) 97)];
		int width = buffer.readSignedShortBE(119082139);
		int height = buffer.readSignedShortBE(-1507669264);
		int depth = buffer.readSmartNullable((short) 5167);
		int offsetX = buffer.readInt(192807255);
		int offsetY = buffer.readUnsignedByte((byte) 106);
		return new ModelDefinition(type, kind, width, height, depth, offsetX, offsetY);
	}

	public static ModelDefinition readOtherFromBuffer(PacketBuffer buffer) {
		Alignment type = Alignment.allAlignments()[buffer.readUnsignedByte((byte) 112)];
		Placement2 kind = BaseEntry.getKinds((byte) 7)[buffer.readUnsignedByte((byte) 66)];
		int width = buffer.readSignedShortBE(520569379);
		int height = buffer.readSignedShortBE(-1485274044);
		int depth = buffer.readSmartNullable((short) -5278);
		int offsetX = buffer.readInt(-879355655);
		int offsetY = buffer.readUnsignedByte((byte) 62);
		return new ModelDefinition(type, kind, width, height, depth, offsetX, offsetY);
	}

	static final void runLookup(ScriptContext2 state, byte dummy) {
		try {
			// When state.active is set the secondary loader is used, otherwise the primary one;
			// the chosen loader's entry and group are passed on.
			SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
			EntityDefinition.applyTemplate(loader.entry, loader.group, false, 2, state, -1649643344);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mv.gn(" + ')');
		}
	}

	static void setSceneState(SceneObjectDef input, int x, int y, byte dummy) {
		try {
			// Only stores the three values; nothing in this method reads them back.
			MenuActions.lastInput = input;
			MenuActions.seedA = -1526737831 * x;
			MenuActions.seedB = -1900480519 * y;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mv.at(" + ')');
		}
	}

}
