/*
 * Defines three display-mode constants that are found by their numeric code, alongside static
 * helpers. The helpers run script ops on a ScriptContext2 int stack, decode archive groups into
 * scene-object definitions, open a full-screen frame and pass mode changes on to the window
 * layout. The code field is stored multiplied by one constant, and every id accessor multiplies it
 * by another. So fromCode and getTypes match on that product rather than on the raw field.
 */
package unnamed;

import java.awt.Frame;

public class DisplayMode implements IdEntity {
	int code;
	boolean windowed;
	
	static final DisplayMode AUTO = new DisplayMode(0, true);
	
	static final DisplayMode WINDOWED = new DisplayMode(2, false);

	static final DisplayMode FIXED = new DisplayMode(1, true);

	protected static SharedResource resource;
	// The renderer configuration built at start-up (GameView, LoadingController)
	// and handed to every renderer created (CanvasHolder, Login).
	static RenderConfig displayHandler;

	public static SharedHandle handle;

	/**
	 * Tries AUTO, then FIXED, then WINDOWED against each one's getId value; a value that matches
	 * none gives null, which callers must handle.
	 */
	public static DisplayMode fromCode(int value) {
		if (AUTO.code * -13214185 == value) {
			return AUTO;
		} else if (FIXED.code * -13214185 == value) {
			return FIXED;
		} else if (value == WINDOWED.code * -13214185) {
			return WINDOWED;
		}
		return null;
	}

	DisplayMode(int code, boolean windowed) {
		this.code = code * 1124514215;
		this.windowed = windowed;
	}

	/**
	 * Reads an object id from the slot below the top and an index from the top, then overwrites
	 * the id's slot with column 1 of that statRequirements row; an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static void loadArrayElement(ScriptContext2 script, byte dummy) {
		int id = script.intStack[script.intSp * 717927929 - 2];
		int nthEnum = script.intStack[script.intSp * 717927929 - 1];
		ObjectConfig info = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(id, 1209766438);

		script.intStack[script.intSp * 717927929 - 2] = info.statRequirements[nthEnum][1];
		script.intSp -= 1239022665;
	}

	static final void lookupField(ScriptContext2 script, int dummy) {
		int id = script.intStack[717927929 * (script.intSp -= 1239022665)];
		SceneObjectDef def = ItemLoader.lookup(id, (byte) 103);
		PackedFlags decorator = client.getWidgetFlags(def);
		script.intStack[717927929 * (script.intSp += 1239022665) - 1] = decorator.getType(-2100406);
	}

	/**
	 * Returns null until the archive reports the group loaded, so a caller can retry later.
	 * Existing defs are reused when a group is passed in; each new uid puts the group index in the
	 * high 16 bits and the file index below it before scaling, e.g. group 3, file 5 gives 0x30005.
	 */
	public static ScriptContext loadGroup(int archiveIndex, int[] xteakey, ScriptContext group, boolean strongref, int dummy) {
		if (!ModelDataLoader.sharedArchive.isGroupLoaded(archiveIndex, -1937599311)) {
			return null;
		}

		int length = ModelDataLoader.sharedArchive.getFileCount(archiveIndex, 2052365111);

		SceneObjectDef[] members;
		if (0 == length) {
			members = new SceneObjectDef[0];
		} else if (group == null) {
			members = new SceneObjectDef[length];
		} else {
			members = group.defs;
		}

		if (group == null) {
			group = new ScriptContext(strongref, members);
		} else {
			group.defs = members;
			group.strongReference = strongref;
		}

		// Decode only the entries that are not loaded yet
		for (int i = 0; i < length; i++) {
			if (group.defs[i] == null) {
				byte[] data = ModelDataLoader.sharedArchive.readFile(archiveIndex, i, xteakey, (short) 20695);
				// A null read leaves the slot empty, so a later call with the same group tries
				// that file again.
				if (null != data) {
					SceneObjectDef def = group.defs[i] = new SceneObjectDef();
					def.uid = (i + (archiveIndex << 16)) * 1521091751;
					def.decode(new PacketBuffer(data), -1507893454);
				}
			}
		}

		return group;
	}

	/**
	 * Only a bitDepth of 0 searches the mode table for an exact width and height, where a
	 * refreshRate of 0 matches any rate; no table or no match returns null and opens no frame. Any
	 * other bitDepth is used as given.
	 */
	public static Frame createFrame(DataTable configHandler, int width, int height, int bitDepth, int refreshRate, byte dummy) {
		ActionHandler2[] modes;
		if (0 == bitDepth) {
			modes = PhaseConfig.loadTable(configHandler, (byte) 2);
			if (modes == null) {
				return null;
			}

			// Pick the highest bit depth among the matching modes
			boolean found = false;
			for (int i = 0; i < modes.length; i++) {
				if ((modes[i].offsetY) * -1425052405 == width
						&& height == -968107603 * modes[i].count
						&& (refreshRate == 0 || refreshRate == modes[i].pendingIndex * 401869361)
						&& (!found || modes[i].offsetX * -1816249255 > bitDepth)) {
					bitDepth = -1816249255 * modes[i].offsetX;
					found = true;
				}
			}

			if (!found) {
				return null;
			}
		}

		Frame frame = new Frame("Acme Full Screen");
		frame.setResizable(false);
		configHandler.enterFullScreen(frame, width, height, bitDepth, refreshRate, 1517828772);
		return frame;
	}

	/**
	 * The update is forced whenever the requested or the current mode is 3, or tileSet is
	 * unavailable, whatever force the caller passed; layoutTimer is zeroed first in every case.
	 */
	public static void applyDisplayMode(int displayMode, int width, int height, boolean force, int dummy) {
		client.layoutTimer = 0L;
		int currentMode = Placement2.viewMode(2061694738);
		if (3 == displayMode || currentMode == 3) {
			force = true;
		}

		if (!DefinitionList.tileSet.isAvailable()) {
			force = true;
		}

		SceneUpdateTask.updateWindowLayout(currentMode, displayMode, width, height, force, -936142683);
	}

	/**
	 * Pushes the model id with the largest weight for the popped id, or the scaled defaultModelId
	 * when modelIds is null or empty. Only a strictly larger weight replaces the best, so weights
	 * {4, 9, 9} pick index 1.
	 */
	static final void selectMaxValue(ScriptContext2 script, byte dummy) {
		int id = script.intStack[(script.intSp -= 1239022665) * 717927929];
		IntObjectSorter def = (IntObjectSorter) OpcodeType.statusWidget.lookup(id, -1933349188);
		if (null == def.modelIds || def.modelIds.length <= 0) {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = def.defaultModelId * -1581091265;
		} else {
			int bestIndex = 0;
			int bestWeight = def.modelWeights[0];
			for (int i = 1; i < def.modelIds.length; i++) {
				if (def.modelWeights[i] > bestWeight) {
					bestIndex = i;
					bestWeight = def.modelWeights[i];
				}
			}
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = def.modelIds[bestIndex];
		}
	}

	static final void pushDefault(ScriptContext2 script, int dummy) {
		script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = NodeTable.Constants.getValue(1197673856);
	}

	// The three modes as a table KeyPair.findById scans by code
	// (EntityDefinition reads a mode byte that way); every id accessor gives the code.
	public static DisplayMode[] getTypes(int dummy) {
		return new DisplayMode[] { AUTO, FIXED, WINDOWED };
	}

	/**
	 * Uses the same factor as fromCode, so each mode matches its own getId result there.
	 */
	@Override
	public int getId() { return this.code * -13214185; }

	@Override
	public int getHash() { return this.getId(); }

	@Override
	public int getBits() { return this.getId(); }

	@Override
	public int getMask() { return this.getId(); }

	@Override
	public int getSlot() { return this.getId(); }

	@Override
	public int getLevel() { return this.getId(); }
}
