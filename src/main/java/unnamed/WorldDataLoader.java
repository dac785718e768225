/*
 * Parses a region and item-definition table from PacketBuffer streams into static state shared
 * with ColorProvider.sprites, BaseEntry.handlers and ConfigIndex.nextId, and serves lookups from
 * it. loadRegionsV1 or loadRegionsV2 must run first: they size the sprites array from the id
 * range, fill it and set loaded, which getEntry checks, and the readSlot methods then overwrite
 * sort keys in the same slots. The validate methods check a leading byte and hand the rest of a
 * buffer to table readers. The remaining static methods are script operations that pop arguments
 * from a ScriptContext2 and push a result or change a setting.
 */
package unnamed;

import java.awt.Canvas;

public class WorldDataLoader {
	static final int STATE_READY = 1;
	/**
	 * Written times 1458300375 from the stream; every loop reads it back times 1760550375.
	 */
	public static int regionCount;
	static final int STATE_NONE = -1;
	/**
	 * Set only after a loadRegions call has read the whole table; getEntry returns null while it
	 * is false.
	 */
	static boolean loaded = false;
	public static int baseId;
	static final int STATE_LOADING = 2;

	static void readSlotValues(PacketBuffer buf) {
		// Needs a prior loadRegions call to set regionCount and allocate sprites. Each record is a
		// smart slot and an unsigned short with 65535 turned into -1; a slot holding no definition
		// is skipped, but its pair is still consumed so later records stay aligned.
		for(int i = 0; i < regionCount * 1760550375; i++) {
			int v2 = buf.readSmart(65280);
			int value = buf.readUnsignedShort(-204201886);
			if(65535 == value)
				value = -1;

			if(ColorProvider.sprites[v2] != null)
				ColorProvider.sprites[v2].sortKey = value * 1101231097;

		}
	}

	public static ItemDefinition getEntry(int id) {
		// Valid ids run from base to nextId inclusive and map to slot id - base: with base 100 and
		// nextId 150 the array has 51 slots, id 120 reads slot 20, id 150 slot 50, and 99 or 151
		// give null.
		return loaded && id >= baseId * 973177359 && id <= -1941954941 * ConfigIndex.nextId ? ColorProvider.sprites[id - baseId * 973177359] : null;
	}

	WorldDataLoader() throws Throwable {
		try {
			// Always throws an Error, which the RuntimeException handler does not catch, so no
			// instance can be created.
			throw new Error();
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vy.<init>(" + ')');
		}
	}

	public static boolean validateFirst(byte[] data) {
		PacketBuffer buffer = new PacketBuffer(data);
		// A leading byte other than 2 rejects the buffer without further reads; a second byte of 1
		// adds a config table before the entity table. The other four validate methods repeat this
		// layout, so a format change must go into all five.
		if(2 != buffer.readUnsignedByte((byte) 18))
			return false;
		else {
			boolean flag = buffer.readUnsignedByte((byte) 19) == 1;
			if(flag)
				SizedBuffer.readConfigTable(buffer, 1373698364);

			EntityUpdate2.readEntityTable(buffer, (byte) 2);
			return true;
		}
	}

	public static boolean validateSecond(byte[] data) {
		PacketBuffer buffer = new PacketBuffer(data);
		if(2 != buffer.readUnsignedByte((byte) 59))
			return false;
		else {
			boolean flag = buffer.readUnsignedByte((byte) 31) == 1;
			if(flag)
				SizedBuffer.readConfigTable(buffer, 1373698364);

			EntityUpdate2.readEntityTable(buffer, (byte) 2);
			return true;
		}
	}

	public static boolean validateThird(byte[] data) {
		PacketBuffer buffer = new PacketBuffer(data);
		if(2 != buffer.readUnsignedByte((byte) 63))
			return false;
		else {
			boolean flag = buffer.readUnsignedByte((byte) 62) == 1;
			if(flag)
				SizedBuffer.readConfigTable(buffer, 1373698364);

			EntityUpdate2.readEntityTable(buffer, (byte) 2);
			return true;
		}
	}

	public static boolean validateFourth(byte[] data) {
		PacketBuffer buffer = new PacketBuffer(data);
		if(2 != buffer.readUnsignedByte((byte) 86))
			return false;
		else {
			boolean flag = buffer.readUnsignedByte((byte) 48) == 1;
			if(flag)
				SizedBuffer.readConfigTable(buffer, 1373698364);

			EntityUpdate2.readEntityTable(buffer, (byte) 2);
			return true;
		}
	}

	public static boolean validateFifth(byte[] data) {
		PacketBuffer buffer = new PacketBuffer(data);
		if(2 != buffer.readUnsignedByte((byte) 119))
			return false;
		else {
			boolean flag = buffer.readUnsignedByte((byte) 86) == 1;
			if(flag)
				SizedBuffer.readConfigTable(buffer, 1373698364);

			EntityUpdate2.readEntityTable(buffer, (byte) 2);
			return true;
		}
	}

	static void loadRegionsV1(PacketBuffer buf) {
		int entryCount = buf.readSmart(65280);

		// Replaces handlers with a new array on every call; each entry is a smart sequence
		// followed by a padded string name.
		BaseEntry.handlers = new SceneHelper[entryCount];
		for(int i = 0; i < entryCount; i++) {
			BaseEntry.handlers[i] = new SceneHelper();
			BaseEntry.handlers[i].sequence = buf.readSmart(65280) * 1272742591;
			BaseEntry.handlers[i].name = buf.readPaddedString((byte) -25);
		}

		// Header order is base id, next id, then record count; the array holds one slot per id in
		// that inclusive range.
		baseId = buf.readSmart(65280) * -1091359505;
		ConfigIndex.nextId = buf.readSmart(65280) * 1893965867;
		regionCount = buf.readSmart(65280) * 1458300375;

		// initialize the sprites array
		ColorProvider.sprites = new ItemDefinition[1 + (ConfigIndex.nextId * -1941954941 - 973177359 * baseId)];
		for(int i = 0; i < 1760550375 * regionCount; i++) {
			int id = buf.readSmart(65280);
			// The slot is the raw id from the stream, the numbering readSlotValues and its copies
			// also use.
			ItemDefinition sprite = ColorProvider.sprites[id] = new ItemDefinition();
			sprite.category = buf.readUnsignedByte((byte) 26) * 588600071;
			sprite.flags = buf.readInt(-1952296053) * 1037243803;
			sprite.overrideId = buf.readSmart(65280) * -132720629;

			// The override name is in the stream only when the override id is non-zero; reading it
			// unconditionally would shift every later field.
			if(-1838746717 * sprite.overrideId != 0) {
				sprite.overrideName = buf.readPaddedString((byte) -17);
			}

			// Width is not read but computed as base plus slot: base 100 and id 5 give 105, kept
			// through the field's factor.
			sprite.width = 1557059711 * (973177359 * baseId + id);
			sprite.displayName = buf.readPaddedString((byte) -33);
			sprite.description = buf.readPaddedString((byte) -112);
		}

		SortKeyComparator.counter = buf.readInt(877895556) * 1853910293;
		// Set last, so getEntry keeps returning null until the trailing counter has been read.
		loaded = true;
	}

	static void loadRegionsV2(PacketBuffer buf) {
		// Same layout as loadRegionsV1, differing only in the trailing arguments to the buffer
		// reads; keep the two in step.
		int entryCount = buf.readSmart(65280);
		BaseEntry.handlers = new SceneHelper[entryCount];

		for(int i = 0; i < entryCount; ++i) {
			BaseEntry.handlers[i] = new SceneHelper();
			BaseEntry.handlers[i].sequence = buf.readSmart(65280) * 1272742591;
			BaseEntry.handlers[i].name = buf.readPaddedString((byte) -14);
		}

		baseId = buf.readSmart(65280) * -1091359505;
		ConfigIndex.nextId = buf.readSmart(65280) * 1893965867;
		regionCount = buf.readSmart(65280) * 1458300375;
		ColorProvider.sprites = new ItemDefinition[1 + (ConfigIndex.nextId * -1941954941 - 973177359 * baseId)];

		for(int i = 0; i < 1760550375 * regionCount; ++i) {
			int id = buf.readSmart(65280);

			ItemDefinition sprite = ColorProvider.sprites[id] = new ItemDefinition();
			sprite.category = buf.readUnsignedByte((byte) 69) * 588600071;
			sprite.flags = buf.readInt(-1398839940) * 1037243803;
			sprite.overrideId = buf.readSmart(65280) * -132720629;

			if(-1838746717 * sprite.overrideId != 0) {
				sprite.overrideName = buf.readPaddedString((byte) -41);
			}

			sprite.width = 1557059711 * (973177359 * baseId + id);
			sprite.displayName = buf.readPaddedString((byte) -6);
			sprite.description = buf.readPaddedString((byte) -119);
		}

		SortKeyComparator.counter = buf.readInt(1197195644) * 1853910293;
		loaded = true;
	}

	static void readSlotFlags(PacketBuffer buf) {
		for(int i = 0; i < regionCount * 1760550375; i++) {
			int v2 = buf.readSmart(65280);
			int value = buf.readUnsignedShort(369832000);
			if(65535 == value)
				value = -1;

			if(ColorProvider.sprites[v2] != null)
				ColorProvider.sprites[v2].sortKey = value * 1101231097;

		}
	}

	static void readSlotStates(PacketBuffer buf) {
		for(int i = 0; i < regionCount * 1760550375; i++) {
			int v2 = buf.readSmart(65280);
			int value = buf.readUnsignedShort(-840469557);
			if(65535 == value)
				value = -1;

			if(ColorProvider.sprites[v2] != null)
				ColorProvider.sprites[v2].sortKey = value * 1101231097;

		}
	}

	static final void pushArrayLength(ScriptContext2 sctx, int i) {
		try {
			// Pops an id from the int stack and a name from the object stack; the push below
			// applies the same step back, so intSp ends where it started while objSp drops by one.
			int id = sctx.intStack[(sctx.intSp -= 1239022665) * 717927929];
			String field = (String) sctx.objStack[(sctx.objSp -= 1600226731) * -520794877];
			// An id of -1, or a ParamTable whose secondaryModel differs from
			// ModelData2.expectedType, aborts with a wrapped RuntimeException.
			if(-1 == id)
				throw new RuntimeException();

			ParamTable p = (ParamTable) SocketAdapter.instance.get(id, 1444625980);
			if(ModelData2.expectedType != p.secondaryModel)
				throw new RuntimeException();

			int[] indices = p.getIndices(field, (byte) -13);
			// A name with no indices pushes 0 rather than failing.
			int count = 0;
			if(indices != null)
				count = indices.length;

			sctx.intStack[(sctx.intSp += 1239022665) * 717927929 - 1] = count;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vy.xi(" + ')');
		}
	}

	static final void pushObjectId(ScriptContext2 sctx, byte b) {
		try {
			int packed = sctx.intStack[(sctx.intSp -= 1239022665) * 717927929];
			// Splits the packed int into bits 14 to 27 and 0 to 13: 49159 = (3 << 14) | 7 looks up
			// (3, 7), and higher bits are dropped.
			ItemStats stats = ItemDefinitions.find(packed >> 14 & 16383, packed & 16383);
			if(stats == null) {
				// -1 is pushed when nothing is found, so the script still gets one value back.
				sctx.intStack[(sctx.intSp += 1239022665) * 717927929 - 1] = -1;
			} else {
				sctx.intStack[(sctx.intSp += 1239022665) * 717927929 - 1] = 2000200341 * stats.id;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.ahd(" + ')');
		}
	}

	public static Renderer createRenderer(Canvas canvas, RenderConfig camera, PixelSource pixelSource, ComponentFactory2 components, RecordFactory records, SpriteFactory3 sprites, int sizeX, int sizeY, int i) {
		try {
			return new ClientRenderer(canvas, camera, pixelSource, components, records, sprites, sizeX, sizeY);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.t(" + ')');
		}
	}

	static final void setMinimapMode(ScriptContext2 sctx, int i) {
		try {
			int mode = sctx.intStack[(sctx.intSp -= 1239022665) * 717927929];
			// Out-of-range modes are ignored only after the value is popped, so the stack still
			// shrinks.
			if (mode < 1 || mode > 2) {
				return;
			}

			// Both settings get the same mode before the config stream reloads.
			ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.primarySetting, mode, 952795264);
			ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.secondarySetting, mode, 139274969);
			TileRegion.loadConfigStream(2147426776);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.air(" + ')');
		}
	}

	public static int countMissing(int id, boolean flag, short s) {
		try {
			if (flag) {
				return 0;
			} else {
				CacheEntry2 entry = PacketType.lookup(id, flag, 349973246);
				if (entry == null) {
					// With no entry, every slot of the container counts as missing.
					return ((ContainerDefinition) Definitions.containers.get(id, 1340454486)).size * -2145465745;
				} else {
					int missing = 0;

					for (int i = 0; i < entry.ids.length; ++i) {
						if (-1 == entry.ids[i]) {
							++missing;
						}
					}

					// Missing is the -1 slots plus the slots beyond the entry's length: size 28
					// with 20 ids, 3 of them -1, gives 3 + 8 = 11.
					missing += ((ContainerDefinition) Definitions.containers.get(id, -688954418)).size * -2145465745 - entry.ids.length;
					return missing;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.b(" + ')');
		}
	}

	static final void dispatchInterface(ScriptContext2 sctx, short s) throws FlagReadException {
		try {
			int code = sctx.intStack[(sctx.intSp -= 1239022665) * 717927929];

			DisplayMode mode = ItemActionHandler.findByCode(code, 1144601221);
			// An unknown code is wrapped and rethrown, not ignored as setMinimapMode ignores
			// out-of-range modes.
			if (null == mode) {
				throw new RuntimeException();
			} else {
				MapScene.sharedBuffer.setMode(mode, -2030322256);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vy.amq(" + ')');
		}
	}
}
