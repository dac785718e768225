/*
 * Loads small lookup tables of paired ints from a named file-store group and runs a staged loader
 * for world metadata. A table file holds a 2-byte entry count and then records of a 4-byte value,
 * a 2-byte value and a 1-byte flag; when alt is false, records flagged 1 are dropped and size
 * shrinks to match. ensureLoaded keeps its progress in NodeList2.sharedPool, moving it from
 * DEFAULT to EXTRA_A to EXTRA_B, and returns false until every stage is done, so callers poll it.
 * The remaining static methods are script stack operations.
 */
package unnamed;

public class ConfigIndex {
	public int size;
	public static int nextId;
	public int[] indices;
	public int[] values;
	public static SceneWidget cache;

	/**
	 * A group missing from the store (-1) or lacking file data gives an empty index rather than
	 * null.
	 */
	public static ConfigIndex loadIndex(FileStore fs, String name, boolean alt) {
		int id = fs.findGroupByName(name, (byte) 19);
		if (id == -1) {
			return new ConfigIndex(0);
		} else {
			byte[] data = fs.getFileData(id, 1, -893333733);
			if (null == data) {
				return new ConfigIndex(0);
			} else {
				PacketBuffer buf = new PacketBuffer(data);
				int entries = buf.readUnsignedShort(517664865);
				ConfigIndex index = new ConfigIndex(entries);
				int loadedIndex = 0;

				// Each stored record raises loadedIndex and each dropped one lowers size, so the
				// loop reads exactly the declared count: with 3 records and the second flagged, it
				// stores, drops (size 2), stores (index 2) and stops.
				while (loadedIndex < -595383187 * index.size) {
					int value = buf.readInt(344303490);
					int encoded = buf.readUnsignedShort(-1222755503);
					int padding = buf.readUnsignedByte((byte) 101);
					if (!alt && 1 == padding) {
						// The arrays keep their original length, so slots from size onward are
						// left unused and size is the count of valid entries.
						index.size -= -597705371;
					} else {
						index.indices[loadedIndex] = value;
						index.values[loadedIndex] = encoded;
						++loadedIndex;
					}
				}

				return index;
			}
		}
	}

	public ConfigIndex(int size) {
		try {
			this.size = size * -597705371;
			this.indices = new int[this.size * -595383187];
			this.values = new int[this.size * -595383187];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.<init>(" + ')');
		}
	}

	/**
	 * Behaves the same as loadIndex, with the same record format and the same skipping rule.
	 */
	public static ConfigIndex loadIndexAlt(FileStore fs, String name, boolean alt) {
		int entryId = fs.findGroupByName(name, (byte) 65);
		if (entryId == -1) {
			return new ConfigIndex(0);
		} else {
			byte[] data = fs.getFileData(entryId, 1, -1131440132);
			if (null == data) {
				return new ConfigIndex(0);
			} else {
				PacketBuffer buffer = new PacketBuffer(data);
				int count = buffer.readUnsignedShort(-224044331);
				ConfigIndex manager = new ConfigIndex(count);
				int index = 0;

				while (index < -595383187 * manager.size) {
					int value = buffer.readInt(-1618033870);
					int encoded = buffer.readUnsignedShort(-1907016541);
					int padding = buffer.readUnsignedByte((byte) 48);
					if (!alt && 1 == padding) {
						manager.size -= -597705371;
					} else {
						manager.indices[index] = value;
						manager.values[index] = encoded;
						++index;
					}
				}

				return manager;
			}
		}
	}

	/**
	 * When the requested id differs from the loaded one, or nothing is loaded, all state is reset
	 * and loading restarts at the DEFAULT stage.
	 */
	public static boolean ensureLoaded(int id, byte dummy) {
		try {
			if (-1989891609 * WorldLoader.loadedId != id || NodeList2.sharedPool == null) {
				ItemDefinition.resetState(-1149346664);
				NodeList2.sharedPool = ScriptOps2.DEFAULT;
				WorldLoader.loadedId = -218342953 * id;
			}

			if (ScriptOps2.DEFAULT == NodeList2.sharedPool) {
				// Missing file data returns false and leaves the stage at DEFAULT, so the next
				// call tries the lookup again.
				byte[] metadataBytes = MessageDispatcher.loginMessage.lookupFileData(id, -1929131921);
				if (null == metadataBytes) {
					return false;
				}

				PacketBuffer metadataBuffer = new PacketBuffer(metadataBytes);
				// The reads must follow this order: zoom data, a byte count of headers, then smart
				// counts with the layer, group, entry, sector and widget records.
				WorldLoader.decodeZoom(metadataBuffer);

				for (int headerCount = metadataBuffer.readUnsignedByte((byte) 68), i = 0; i < headerCount; ++i) {
					PackedHeader header = new PackedHeader(metadataBuffer);
					WorldLoader.pendingQueue.insertBefore(header, (byte) 55);
				}

				int layerCount = metadataBuffer.readSmart(65280);
				WorldLoader.layerDefs = new SegmentData[layerCount];

				for (int i = 0; i < layerCount; ++i) {
					WorldLoader.layerDefs[i] = new SegmentData(metadataBuffer);
				}

				int groupCount = metadataBuffer.readSmart(65280);
				WorldLoader.groupDefs = new ModelSlot[groupCount];

				for (int i = 0; i < groupCount; ++i) {
					WorldLoader.groupDefs[i] = new ModelSlot(metadataBuffer, i);
				}

				int entryCount = metadataBuffer.readSmart(65280);
				NullOutputStream.entries = new SceneObjectSlot[entryCount];

				int i;
				for (i = 0; i < entryCount; ++i) {
					NullOutputStream.entries[i] = new SceneObjectSlot(metadataBuffer);
				}

				int sectorCount = metadataBuffer.readSmart(65280);
				WorldLoader.sectorDefs = new TileGrid2[sectorCount];

				for (i = 0; i < sectorCount; ++i) {
					WorldLoader.sectorDefs[i] = new TileGrid2(metadataBuffer);
				}

				int widgetCount = metadataBuffer.readSmart(65280);
				AssetUtils.widgets = new Widget[widgetCount];

				for (i = 0; i < widgetCount; ++i) {
					AssetUtils.widgets[i] = KeyPair.createHandler(metadataBuffer, 779547913);
				}

				NodeList2.sharedPool = ScriptOps2.EXTRA_A;
			}

			if (NodeList2.sharedPool == ScriptOps2.EXTRA_A) {
				// The loops do not stop early, so every group, widget and entry runs its own check
				// on each call even after one fails.
				boolean finishedRequirements = true;
				ModelSlot[] groupDefs = WorldLoader.groupDefs;

				int i;
				for (i = 0; i < groupDefs.length; ++i) {
					if (!groupDefs[i].checkRequirements(1213609446)) {
						finishedRequirements = false;
					}
				}

				Widget[] widgets = AssetUtils.widgets;

				for (i = 0; i < widgets.length; ++i) {
					if (!widgets[i].isEnabled((byte) 43)) {
						finishedRequirements = false;
					}
				}

				SceneObjectSlot[] entries = NullOutputStream.entries;

				for (i = 0; i < entries.length; ++i) {
					if (!entries[i].checkRequirementsPassed((byte) 49)) {
						finishedRequirements = false;
					}
				}

				if (!finishedRequirements) {
					return false;
				}

				NodeList2.sharedPool = ScriptOps2.EXTRA_B;
			}

			// Reached only when the stage is EXTRA_B or any value other than DEFAULT or EXTRA_A.
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.t(" + ')');
		}
	}

	/**
	 * Builds a new array on each call, in the order C, B, A.
	 */
	public static ScaleMode2[] getTypes(int ignored) {
		try {
			return new ScaleMode2[]{ScaleMode2.VALUE_C, ScaleMode2.VALUE_B, ScaleMode2.VALUE_A};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.t(" + ')');
		}
	}

	/**
	 * Pops one widget id and opens its linked interface, leaving the stack one shorter.
	 */
	static final void runWidgetAction(ScriptContext2 state, int dummy) {
		try {
			SceneObjectDef widget = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte) 10);
			Counter3.openLinkedInterface(widget, state, 894637116);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.bg(" + ')');
		}
	}

	static final void pushWidgetText(ScriptContext2 state, int unusedDummy) {
		try {
			ItemRecord slot = state.items.getSelected(110283351);
			if (null == slot) {
				// With nothing selected an empty string is pushed, so the object stack always
				// grows by one.
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
			} else {
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = slot.getLabel((byte) 6);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.avl(" + ')');
		}
	}

	/**
	 * Clears all five shake flags and restores the camera offsets and counters; the mode timer is
	 * zeroed unless the stored type reads back as 6.
	 */
	public static final void resetClientState(int typeIndex, int unusedDummy) {
		try {
			for (int i = 0; i < 5; ++i) {
				client.shakeEnabled[i] = false;
			}

			client.cameraOffsetX = -681116073;
			client.cameraOffsetY = 159441195;
			ScriptDef.counter = 0;
			OpcodeGroup.tickCounter = 0;
			ObjectDefinition3.hitCount = 1476949137;
			FlatTileRenderer.cameraX = 1603116895;
			ArrayIterator.typeCount = 1043416901 * typeIndex;
			if (ArrayIterator.typeCount * -1860881523 != 6) {
				PlayerSlot.modeTimer = 0L;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.hi(" + ')');
		}
	}

	static final void pushVisibility(ScriptContext2 state, byte dummy) {
		try {
			int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// Pushes 1 or 0 only when listMode is 2 and the index is below listSize; any other
			// case pushes 0.
			if (2 == client.listMode * 1234694097 && index < -1314218023 * client.listSize) {
				state.intStack[(state.intSp += 1239022665) * 717927929
						- 1] = client.listEntries[index].visible ? 1 : 0;
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sw.zs(" + ')');
		}
	}
}
