/*
 * Extends MapSpawn with six extra ints read from a PacketBuffer and reports Orientation2.typeI
 * from both state methods. readDefinition and readDefinitionAlt read a base spawn with
 * Archive.readSpawn, then six nullable smarts. They rebuild the spawn's fields, each multiplied by
 * a constant, into a SceneryDefinition. The constructor passes the base fields to MapSpawn and
 * stores each extra value multiplied by its own constant. Two static helpers, unrelated to the
 * fields, run a script frame and set a cached slot event.
 */
package unnamed;

public class SceneryDefinition extends MapSpawn {

	public static MapSpawn readDefinition(PacketBuffer buffer) {
		MapSpawn spawn = Archive.readSpawn(buffer, -1102748390);
		// The six smarts are read in the order of the constructor's last six parameters: maxWidth,
		// height2, anchorX, colorCount, scale, lastFrame.
		int maxWidth = buffer.readSmartNullable((short) 7793);
		int height2 = buffer.readSmartNullable((short) -6213);
		int anchorX = buffer.readSmartNullable((short) 28504);
		int colorCount = buffer.readSmartNullable((short) 11972);
		int scale = buffer.readSmartNullable((short) 849);
		int lastFrame = buffer.readSmartNullable((short) 18526);
		// spawn.rotation becomes the ninth argument, which the constructor names scale and hands
		// to MapSpawn. The smart read into the local scale goes to scaleFactor instead.
		return new SceneryDefinition(spawn.category, spawn.placement, -1658519425 * spawn.originX, spawn.originY * -1924139657,
				732946715 * spawn.width, -973094999 * spawn.height, spawn.tileX * 2021621295, 201912255 * spawn.tileY,
				-1503629071 * spawn.rotation, maxWidth, height2, anchorX, colorCount, scale, lastFrame);
	}

	SceneryDefinition(Alignment alignment, Placement2 kind, int originX, int originY, int width, int height, int tileX, int tileY, int scale,
					  int maxWidth, int height2, int anchorX, int colorCount, int scaleFactor, int lastFrame) {
		super(alignment, kind, originX, originY, width, height, tileX, tileY, scale);
		try {
			this.maxWidth = maxWidth * -389107075;
			this.height2 = 1705985415 * height2;
			this.anchorX = anchorX * -2132819433;
			this.colorCount = -1761281407 * colorCount;
			// The field scale comes from scaleFactor, not from the constructor's scale parameter,
			// which went to MapSpawn.
			this.scale = 956723419 * scaleFactor;
			this.lastFrame = 1313655337 * lastFrame;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aha.<init>(" + ')');
		}
	}

	@Override
	public Orientation2 getState() {
		return Orientation2.typeI;
	}

	@Override
	public Orientation2 resolveState(int flag) {
		try {
			return Orientation2.typeI;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aha.n(" + ')');
		}
	}

	public static MapSpawn readDefinitionAlt(PacketBuffer buffer) {
		// Reads the same layout as readDefinition; only the arguments passed to the reads differ.
		MapSpawn spawn = Archive.readSpawn(buffer, 1196182873);
		int maxWidth = buffer.readSmartNullable((short) 5808);
		int height2 = buffer.readSmartNullable((short) -1953);
		int anchorX = buffer.readSmartNullable((short) -25874);
		int colorCount = buffer.readSmartNullable((short) 27080);
		int scale = buffer.readSmartNullable((short) -1784);
		int lastFrame = buffer.readSmartNullable((short) 28440);
		return new SceneryDefinition(spawn.category, spawn.placement, -1658519425 * spawn.originX, spawn.originY * -1924139657,
				732946715 * spawn.width, -973094999 * spawn.height, spawn.tileX * 2021621295, 201912255 * spawn.tileY,
				-1503629071 * spawn.rotation, maxWidth, height2, anchorX, colorCount, scale, lastFrame);
	}

	public final int maxWidth;

	public final int height2;

	public final int anchorX;

	public final int colorCount;

	public final int scale;

	public final int lastFrame;

	static final void renderStatement(ScriptContext2 scriptState, int i) {
		try {
			// When active is true the secondary loader supplies the entry and group; otherwise the
			// primary one does.
			SlotLoader frame = scriptState.active ? scriptState.secondaryLoader : scriptState.primaryLoader;
			ScriptCalls.invoke(frame.entry, frame.group, scriptState, 233473379);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aha.ct(" + ')');
		}
	}

	static void setFlagForSlot(int slot, boolean enabled, int opaque) {
		try {
			// The event is fetched by key 22 and the slot, reset, then given valueA. A false flag
			// stores 0, and a true flag stores the constant itself, since 1 times it is unchanged.
			Message2 event = ObjectType.getCachedEvent(22, slot);
			event.reset(1904451328);
			event.valueA = (enabled ? 1 : 0) * 1959780981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aha.au(" + ')');
		}
	}
}
