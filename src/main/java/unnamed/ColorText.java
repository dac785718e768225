package unnamed;

/**
 * The movement kind of a path step (player and NPC sync). A step's wire code is its kind's id + 1
 * (the sync readers store code - 1 in PlayerSync.stepDirections and look the kind up by that id);
 * the teleport kind is compared with the raw 3-bit code. d is the byte a path step keeps in
 * pathTypes (TileGrid2 maps route kind 0 to n, 2 to j, any other to p).
 */
public class ColorText implements IdEntity {

	/** The slow step (id 0). */
	static final ColorText n = new ColorText(0);
	/** The default step (id 1). */
	static final ColorText p = new ColorText(1);
	/** The fast step (id 2). */
	static final ColorText j = new ColorText(2);
	/** Placed directly, no step (wire code 4: the first 3-bit code above the three step codes). */
	static final ColorText teleport = new ColorText(4);

	/** Encoded: id * 978611951, decoded by 2076868623. */
	final int id;
	/** The byte a path step keeps for this kind. */
	final byte d;

	ColorText(int id) {
		this.id = id * 978611951;
		this.d = (byte) id;
		this.code = id;
	}

	/** The kinds a sync reader looks a step up in (KeyPair.lookup by id). */
	static ColorText[] values(int dummy) {
		try {
			return new ColorText[] { n, p, j, teleport };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ColorText.values(" + ')');
		}
	}

	/** values under the NPC sync's name. */
	static ColorText[] getTag(int dummy) {
		return values(dummy);
	}

	@Override
	public int getId() {
		return 2076868623 * this.id;
	}

	@Override
	public int getHash() {
		return getId();
	}

	@Override
	public int getBits() {
		return getId();
	}

	@Override
	public int getMask() {
		return getId();
	}

	@Override
	public int getSlot() {
		return getId();
	}

	@Override
	public int getLevel() {
		return getId();
	}

	// The names the packet handler (ScriptOpcodeHandler FLAGGED_BLOCK, WORLD_HOP) calls on this class.
	// decodeBlock: A packet action the program does not carry; like hv's default case for an opcode the
	// program does not carry, it does not run.
	static void decodeBlock(PacketBuffer buffer, int length, byte dummy) {
		throw new RuntimeException();
	}

	// The timeline start (the packet named WORLD_HOP: it sets client.timelineId and timeline state 1, which
	// GameLoop loads; MenuActions takes menu input only while timelineId is -1) runs `reset(int);
	// GameUtil.resetGameState(95190825)`, the two steps ClientHelper.clearGameState runs as AssetKindB.reset (close the
	// menu) then resetGameState (drop its entries).
	static void reset(int dummy) {
		AssetKindB.reset(dummy);
	}

	// ObjectDefinition2.updateCameraMovement compares the actor's
	// step kind this tick (VarType.clickCount, which ClientUtil2 sets to a step's kind, or to its idle
	// kind when the actor did not step) with these: PRIMARY the stand/turn set (the idle kind, which no
	// step byte carries: id -1), SECONDARY the four-way walk set (p), TERTIARY the four-way run set (j).
	/** The kind's plain id, as the step kind values compared with it carry it. */
	final int code;
	static final ColorText idle = new ColorText(-1);
	static final ColorText PRIMARY = idle;
	static final ColorText SECONDARY = p;
	static final ColorText TERTIARY = j;

	// ColorMath.applyEquipmentSequence (aee.hz) indexes an actor's per-kind sequence array by the
	// kind (AssetKindB is this class); the index is the kind's id.
	int getIndex(int dummy) {
		return getId();
	}
}
