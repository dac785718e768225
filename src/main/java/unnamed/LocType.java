package unnamed;

/**
 * Type of a location (wall, decoration, scenery object) and of the actors that take their type
 * from the same store (MobActor.current, a player's redirect): one record per id, decoded from an
 * opcode stream by ClipboardReader's list. Int fields are stored scaled, as the callers read them;
 * several callers read one value under different names, and the decoder fills each name.
 *
 * Record layout (big-endian; opcode byte, its data, repeated; opcode 0 ends the record):
 *   1  models: count u8, then count times (shape u8, model id u16)   (shapes default to 10 only)
 *   2  name: cstring
 *   3  sizeX u8            4  sizeY u8             (both default 1)
 *   5  interactType u8 (default 2; also mirror/shadowMode/clipFlag... and flagsMask)
 *   6  blockType u8 (also clipMode)                7  solidType u8 (default 1)
 *   8  decorOffset u8 (default 64, "no offset")
 *   9  occluder: occlusionType s8 (default -1), occluderHeight u16, occluderOffset s16
 *  10..14 action[op-10]: cstring (actions, also modelNames)
 *  15  action cursors: 5 times u16, 65535 = none
 *  16  primaryCursor u16
 *  17..33 flags with no data: 17 forceShown, 18 optional, 19 castsShadow, 20 hasSound,
 *      21 hasLights, 22 effects (hasEffects/allowsLoad/dynamic/animated/hasAnimation),
 *      23 optionalAnimation, 24 canDecorate=false, 25 membersOnly, 26 interactable=false,
 *      27 isSolidLoc, 28 isClippable, 29 smoothMovement, 30 hasOutlines, 31 shadowed,
 *      32 resizable (also randomizeSize/hasTransform/clipToViewport), 33 restartAnimation
 *  40  animations: count u8, then count times (anim id u16, weight u8)
 *  41  ambient sound: id u16, range u8, innerRange u8, volume u8, minDelay u16, maxDelay u16,
 *      fadeIn u16, fadeOut u16, count u8 then count times sound id u16
 *  42/43 transforms: varbit u16, varp u16 (65535 = none), [43 only: default id u16], count u8,
 *      then count+1 ids u16 (65535 = -1); the last slot holds the default
 *  44  mapIcon u16 (also modelId)     45  mapSceneId u16 (also spriteKey)   (65535 = -1)
 *  47  actor size u8 (size/extent/textureIdBase, default 1)
 *  50  actor animations, each u16 with 65535 = -1: animIndex, resizeX, dataOffset, (one unread),
 *      yMin, xMin, maxX, zMin
 *  51  actor values: hitPriority u16, height u16, clipDepth s8, baseValue u16, level u16 (lightAmbient, startFrame),
 *      turnRate u8, opacity u16 (65535 = -1), priority u8
 *  52  actor shading: decalId u16, decalScale s8, shiftSmall s16, shiftFlag s8,
 *      mapIconBase u16, mapIconAlt u16, colorTintA u8, colorTintB u8
 *  53  extra model ids: count u8, count times u16     54  head model ids: count u8, count times u16
 *  55  var defaults: count u8, count times s32        56  var slot map: count u8, count times u8
 *  57  actionMode u8 (also loadState)
 * 249  params: count u8, then count times (isString u8, key u24, cstring or s32)
 * Fields no opcode fills (hitbox, clipShape, collisionModel, shape, overrideModel, animation: the
 * HitboxData the renderer draws and tests, which has no stored form yet) stay null.
 */
public class LocType implements Codec {
	public final int id;
	public int typeIndex;
	final ItemList list;
	public String name = "null";
	int[] modelIds;
	int[] shapes;
	public int sizeX = -1102015815;
	public int sizeY = -1508239899;
	public int interactType = -255988062;
	public int mirror, shadowType, shadow, flagsWord, renderFlag, clipFlag, shadowMode, flagsMask;
	public int blockType, clipMode;
	public int solidType = 713545473;
	public int decorOffset = -578369472;
	public int occlusionType = 1017460903;
	public int occluderHeight, occluderOffset;
	public String[] actions = new String[5];
	public String[] modelNames;
	int[] actionCursors;
	public int primaryCursor, ambientScale;
	public boolean forceShown, clipped, optional, castsShadow, hasSound, hasLights, optionalAnimation;
	public boolean hasEffects, allowsLoad, dynamic, animated, hasAnimation;
	public boolean canDecorate = true;
	public boolean interactable = true;
	public boolean membersOnly, isSolidLoc, isClippable, smoothMovement, hasOutlines, shadowed;
	public boolean resizable, randomizeSize, hasTransform, clipToViewport;
	boolean restartAnimation;
	int[] animIds;
	int[] animWeights;
	int animWeightTotal;
	public int ambientSoundId = 910577143;
	public int ambientRange, ambientInnerRange, ambientVolume, ambientMinDelay, ambientMaxDelay;
	public int ambientFadeIn, ambientFadeOut;
	public int[] ambientSounds;
	int varbitId = -1;
	int varpId = -1;
	public int[] childIds, transforms, multiVariant, overrideRef, replacement, client_seqId, variants;
	public int mapIcon = 913914033;
	public int modelId = 913914033;
	public int mapSceneId = -1779867555;
	public int spriteKey = -1779867555;
	public int size = -801457155;
	public int extent = -801457155;
	public int textureIdBase = -801457155;
	public int animIndex = 1989428357;
	public int resizeX = 1883117641;
	public int dataOffset = 289833045;
	public int startFrame;
	public int yMin = -1429291867;
	public int xMin = -999895929;
	public int maxX = 973270195;
	public int zMin = -1539715857;
	public int hitPriority, height, baseValue, lightAmbient, turnRate, animIdOverride, priority;
	public int clipDepth = 1560592077;
	public int opacity = -1135522531;
	public int sizeHint, layer;
	public short decalId, shiftSmall = -1, mapIconBase, mapIconAlt;
	public byte decalScale, shiftFlag, colorTintA, colorTintB;
	public int[] extraModelIds, paramIds, defaults, recolorTo, modelIdsAlt, groupA;
	public int actionMode, loadState;
	public HitboxData hitbox, clipShape, collisionModel, shape, overrideModel, animation;
	/** The clock the type's timing follows; no opcode names another, so every type keeps the default. */
	public TimeSource timeSource = TimeSource.defaultSource;
	NodeTable params;

	LocType(int id, Object store, ItemList list) {
		try {
			this.id = id * 2024363949;
			this.typeIndex = this.id;
			this.list = list;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.<init>(" + ')');
		}
	}

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) 66);
				if (opcode == 0) {
					return;
				}

				this.readField(buffer, opcode);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.decode(" + ')');
		}
	}

	void readField(PacketBuffer buffer, int opcode) {
		if (opcode == 1) {
			int count = buffer.readUnsignedByte((byte) 66);
			this.shapes = new int[count];
			this.modelIds = new int[count];
			for (int i = 0; i < count; ++i) {
				this.shapes[i] = buffer.readUnsignedByte((byte) 66);
				this.modelIds[i] = buffer.readUnsignedShort(0);
			}
		} else if (opcode == 2) {
			this.name = buffer.readCString(0);
		} else if (opcode == 3) {
			this.sizeX = buffer.readUnsignedByte((byte) 66) * -1102015815;
		} else if (opcode == 4) {
			this.sizeY = buffer.readUnsignedByte((byte) 66) * -1508239899;
		} else if (opcode == 5) {
			this.interactType = buffer.readUnsignedByte((byte) 66) * 2019489617;
			this.mirror = this.shadowType = this.shadow = this.flagsWord = this.interactType;
			this.renderFlag = this.clipFlag = this.shadowMode = this.flagsMask = this.interactType;
		} else if (opcode == 6) {
			this.blockType = this.clipMode = buffer.readUnsignedByte((byte) 66) * 1480493503;
		} else if (opcode == 7) {
			this.solidType = buffer.readUnsignedByte((byte) 66) * 713545473;
		} else if (opcode == 8) {
			this.decorOffset = buffer.readUnsignedByte((byte) 66) * -210363615;
		} else if (opcode == 9) {
			this.occlusionType = buffer.readByte(0) * -1017460903;
			this.occluderHeight = buffer.readUnsignedShort(0) * 687143651;
			this.occluderOffset = buffer.readSignedShortBE(0) * 1055006495;
		} else if (opcode >= 10 && opcode <= 14) {
			this.actions[opcode - 10] = buffer.readCString(0);
			this.modelNames = this.actions;
		} else if (opcode == 15) {
			this.actionCursors = new int[5];
			for (int i = 0; i < 5; ++i) {
				int cursor = buffer.readUnsignedShort(0);
				this.actionCursors[i] = cursor == 65535 ? -1 : cursor;
			}
		} else if (opcode == 16) {
			this.primaryCursor = this.ambientScale = buffer.readUnsignedShort(0) * -2087803753;
		} else if (opcode == 17) {
			this.forceShown = this.clipped = true;
		} else if (opcode == 18) {
			this.optional = true;
		} else if (opcode == 19) {
			this.castsShadow = true;
		} else if (opcode == 20) {
			this.hasSound = true;
		} else if (opcode == 21) {
			this.hasLights = true;
		} else if (opcode == 22) {
			this.hasEffects = this.allowsLoad = this.dynamic = this.animated = this.hasAnimation = true;
		} else if (opcode == 23) {
			this.optionalAnimation = true;
		} else if (opcode == 24) {
			this.canDecorate = false;
		} else if (opcode == 25) {
			this.membersOnly = true;
		} else if (opcode == 26) {
			this.interactable = false;
		} else if (opcode == 27) {
			this.isSolidLoc = true;
		} else if (opcode == 28) {
			this.isClippable = true;
		} else if (opcode == 29) {
			this.smoothMovement = true;
		} else if (opcode == 30) {
			this.hasOutlines = true;
		} else if (opcode == 31) {
			this.shadowed = true;
		} else if (opcode == 32) {
			this.resizable = this.randomizeSize = this.hasTransform = this.clipToViewport = true;
		} else if (opcode == 33) {
			this.restartAnimation = true;
		} else if (opcode == 40) {
			int count = buffer.readUnsignedByte((byte) 66);
			this.animIds = new int[count];
			this.animWeights = new int[count];
			this.animWeightTotal = 0;
			for (int i = 0; i < count; ++i) {
				this.animIds[i] = buffer.readUnsignedShort(0);
				this.animWeights[i] = buffer.readUnsignedByte((byte) 66);
				this.animWeightTotal += this.animWeights[i];
			}
		} else if (opcode == 41) {
			this.ambientSoundId = buffer.readUnsignedShort(0) * -910577143;
			this.ambientRange = buffer.readUnsignedByte((byte) 66) * 1460977583;
			this.ambientInnerRange = buffer.readUnsignedByte((byte) 66) * -1743142975;
			this.ambientVolume = buffer.readUnsignedByte((byte) 66) * -206527943;
			this.ambientMinDelay = buffer.readUnsignedShort(0) * -30154669;
			this.ambientMaxDelay = buffer.readUnsignedShort(0) * 141502817;
			this.ambientFadeIn = buffer.readUnsignedShort(0) * -1995296949;
			this.ambientFadeOut = buffer.readUnsignedShort(0) * 740959361;
			int count = buffer.readUnsignedByte((byte) 66);
			this.ambientSounds = count == 0 ? null : new int[count];
			for (int i = 0; i < count; ++i) {
				this.ambientSounds[i] = buffer.readUnsignedShort(0);
			}
		} else if (opcode == 42 || opcode == 43) {
			this.varbitId = readId(buffer);
			this.varpId = readId(buffer);
			int fallback = opcode == 43 ? readId(buffer) : -1;
			int count = buffer.readUnsignedByte((byte) 66);
			int[] ids = new int[count + 2];
			for (int i = 0; i <= count; ++i) {
				ids[i] = readId(buffer);
			}
			ids[count + 1] = fallback;
			this.childIds = this.transforms = this.multiVariant = this.overrideRef = ids;
			this.replacement = this.client_seqId = this.variants = ids;
		} else if (opcode == 44) {
			this.mapIcon = this.modelId = readId(buffer) * -913914033;
		} else if (opcode == 45) {
			this.mapSceneId = this.spriteKey = readId(buffer) * 1779867555;
		} else if (opcode == 47) {
			this.size = this.extent = this.textureIdBase = buffer.readUnsignedByte((byte) 66) * -801457155;
		} else if (opcode == 50) {
			this.animIndex = readId(buffer) * -1989428357;
			this.resizeX = readId(buffer) * -1883117641;
			this.dataOffset = readId(buffer) * -289833045;
			readId(buffer);
			this.yMin = readId(buffer) * 1429291867;
			this.xMin = readId(buffer) * 999895929;
			this.maxX = readId(buffer) * -973270195;
			this.zMin = readId(buffer) * 1539715857;
		} else if (opcode == 51) {
			this.hitPriority = buffer.readUnsignedShort(0) * 46585031;
			this.height = buffer.readUnsignedShort(0) * 1838865299;
			this.clipDepth = buffer.readByte(0) * -1560592077;
			this.baseValue = buffer.readUnsignedShort(0) * 347652895;
			this.lightAmbient = this.startFrame = buffer.readUnsignedShort(0) * 1381102247;
			this.turnRate = this.animIdOverride = buffer.readUnsignedByte((byte) 66) * 134648133;
			this.opacity = readId(buffer) * 1135522531;
			this.priority = buffer.readUnsignedByte((byte) 66) * 331261033;
		} else if (opcode == 52) {
			this.decalId = (short) buffer.readUnsignedShort(0);
			this.decalScale = buffer.readByte(0);
			this.shiftSmall = (short) buffer.readSignedShortBE(0);
			this.shiftFlag = buffer.readByte(0);
			this.mapIconBase = (short) buffer.readUnsignedShort(0);
			this.mapIconAlt = (short) buffer.readUnsignedShort(0);
			this.colorTintA = (byte) buffer.readUnsignedByte((byte) 66);
			this.colorTintB = (byte) buffer.readUnsignedByte((byte) 66);
		} else if (opcode == 53 || opcode == 54) {
			int[] ids = new int[buffer.readUnsignedByte((byte) 66)];
			for (int i = 0; i < ids.length; ++i) {
				ids[i] = buffer.readUnsignedShort(0);
			}
			if (opcode == 53) {
				this.extraModelIds = ids;
			} else {
				this.paramIds = ids;
			}
		} else if (opcode == 55) {
			int[] values = new int[buffer.readUnsignedByte((byte) 66)];
			for (int i = 0; i < values.length; ++i) {
				values[i] = buffer.readInt(0);
			}
			this.defaults = this.recolorTo = this.modelIdsAlt = values;
		} else if (opcode == 56) {
			this.groupA = new int[buffer.readUnsignedByte((byte) 66)];
			for (int i = 0; i < this.groupA.length; ++i) {
				this.groupA[i] = buffer.readUnsignedByte((byte) 66);
			}
		} else if (opcode == 57) {
			this.actionMode = this.loadState = buffer.readUnsignedByte((byte) 66);
		} else if (opcode == 249) {
			int count = buffer.readUnsignedByte((byte) 66);
			if (this.params == null) {
				this.params = new NodeTable(ColorTables.nextPowerOfTwo(count, -2134279851));
			}
			for (int i = 0; i < count; ++i) {
				boolean isString = buffer.readUnsignedByte((byte) 66) == 1;
				int key = buffer.readUnsignedMedium(0);
				LinkedNode node = isString ? (LinkedNode) new PayloadHolder(buffer.readCString(0)) : new IntValue(buffer.readInt(0));
				this.params.insertNode(node, key);
			}
		} else {
			throw new IllegalStateException("LocType " + this.id * -1439030235 + ": opcode " + opcode);
		}
	}

	static int readId(PacketBuffer buffer) {
		int value = buffer.readUnsignedShort(0);
		return value == 65535 ? -1 : value;
	}

	@Override
	public void init(int dummy) {
	}

	/** The type this one turns into for the current var value (varbit first), or null. */
	public LocType getChild(ResourceProvider vars, CacheTable values, int dummy) {
		try {
			int state = -1;
			if (this.varbitId != -1) {
				BaseDefinition varbit = vars.getTextureRegion(VarType.DEFAULT, this.varbitId, 0);
				if (varbit != null) {
					state = values.indexOfEntry(varbit, (byte) 0);
				}
			} else if (this.varpId != -1) {
				ComponentDecoder varp = vars.loadModel(this.varpId, (byte) 0);
				if (varp != null) {
					state = values.indexOfNode(varp, -1860881523);
				}
			}

			int child = state >= 0 && state < this.childIds.length - 1 ? this.childIds[state] : this.childIds[this.childIds.length - 1];
			return child == -1 ? null : (LocType) this.list.getEntry(child, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.getChild(" + ')');
		}
	}

	public LocType resolveVariant(ResourceProvider vars, CacheTable values, int dummy) {
		return this.getChild(vars, values, dummy);
	}

	public LocType getVariant(ResourceProvider vars, CacheTable values, int dummy) {
		return this.getChild(vars, values, dummy);
	}

	public LocType variant(ResourceProvider vars, CacheTable values, int dummy) {
		return this.getChild(vars, values, dummy);
	}

	public LocType transform(ResourceProvider vars, CacheTable values, int dummy) {
		return this.getChild(vars, values, dummy);
	}

	public LocType resolve(ResourceProvider vars, CacheTable values, int dummy) {
		return this.getChild(vars, values, dummy);
	}

	/** Whether the type has a model for the shape; a type with no shape list has shape 10. */
	public boolean supportsShape(int shape, int dummy) {
		try {
			if (this.shapes == null) {
				return shape == 10;
			}
			for (int i = 0; i < this.shapes.length; ++i) {
				if (this.shapes[i] == shape) {
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.supportsShape(" + ')');
		}
	}

	public boolean matches(int shape, int dummy) {
		return this.supportsShape(shape, dummy);
	}

	public boolean hasAmbientSound(int dummy) {
		return this.ambientSoundId * -1227654087 != -1 || this.ambientSounds != null;
	}

	public boolean hasDynamicParams(byte dummy) {
		return this.hasAmbientSound(0);
	}

	public boolean hasAnimation(int dummy) {
		return this.animIds != null && this.animIds.length > 0;
	}

	public boolean isActive(int dummy) {
		return this.hasAnimation(dummy);
	}

	/** One of the animations, picked at random by weight (all alike when no weight is set). */
	public int getModelIndex(byte dummy) {
		try {
			if (!this.hasAnimation(0)) {
				return -1;
			}
			if (this.animWeightTotal <= 0) {
				return this.animIds[(int) (Math.random() * this.animIds.length)];
			}
			int roll = (int) (Math.random() * this.animWeightTotal);
			for (int i = 0; i < this.animIds.length; ++i) {
				roll -= this.animWeights[i];
				if (roll < 0) {
					return this.animIds[i];
				}
			}
			return this.animIds[this.animIds.length - 1];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.getModelIndex(" + ')');
		}
	}

	/** Whether the animation is one of this type's. */
	public boolean matches(ObjectDefinition2 animation, int dummy) {
		if (animation == null || this.animIds == null) {
			return false;
		}
		for (int i = 0; i < this.animIds.length; ++i) {
			if (this.animIds[i] == animation.index * 1647516229) {
				return true;
			}
		}
		return false;
	}

	public boolean hasFlag(int dummy) {
		return this.restartAnimation;
	}

	/** The cursor of action slot, or -1 when the type sets none. */
	public int actionCursor(int slot, int dummy) {
		return this.actionCursors == null || slot < 0 || slot >= this.actionCursors.length ? -1 : this.actionCursors[slot];
	}

	public int getOpcodeParam(int slot, int dummy) {
		return this.actionCursor(slot, dummy);
	}

	public int indexOf(int slot, byte dummy) {
		return this.actionCursor(slot, 0);
	}

	public int getIntParam(int key, int fallback, int dummy) {
		try {
			if (this.params == null) {
				return fallback;
			}
			IntValue value = (IntValue) this.params.lookup(key);
			return value == null ? fallback : 870949851 * value.value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.getIntParam(" + ')');
		}
	}

	public int getParam(int key, int fallback, int dummy) {
		return this.getIntParam(key, fallback, dummy);
	}

	public String getStringParam(int key, String fallback, int dummy) {
		try {
			if (this.params == null) {
				return fallback;
			}
			PayloadHolder value = (PayloadHolder) this.params.lookup(key);
			return value == null ? fallback : (String) value.payload;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.getStringParam(" + ')');
		}
	}

	// MenuActions' name for getIntParam (the selected item's param compared before a "use on" entry).
	public int remap(int key, int fallback, int dummy) { return getIntParam(key, fallback, dummy); }

	/**
	 * Whether every model the loc draws from is in the model archive (SceneBuilder counts the locs
	 * of a region that are not, before it builds); isBlocked is SceneRenderer2's name for it.
	 */
	public boolean isLoaded(Counter3 progress, int dummy) {
		try {
			if (this.modelIds == null || ModelStore.archive == null) {
				return true;
			}
			boolean ready = true;
			for (int i = 0; i < this.modelIds.length; ++i) {
				ready &= ModelStore.archive.isSingleFileReady(this.modelIds[i], (short) 0);
			}
			return ready;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.isLoaded(" + ')');
		}
	}

	public boolean isBlocked(Counter3 progress, int dummy) {
		return this.isLoaded(progress, dummy);
	}

	/** isLoaded as the cutscene actors' slots ask it (ModelSlot.checkRequirements). */
	public boolean isReady(int dummy) {
		return this.isLoaded((Counter3) null, dummy);
	}

	// The cutscene loc slots (SceneObjectSlot) ask, as their twin ModelSlot asks isReady, whether the models
	// of the type are in the model archive, here for the one shape the slot places (d), and then check the sequences of
	// the type's animations (z, the animation ids) as ModelSlot checks its animation's frames. A type with no shape list
	// draws shape 10 from all its models (getMesh); a shape with no model has nothing to wait for.
	public boolean isReadyForShape(int shape, int dummy) {
		try {
			if (this.modelIds == null || ModelStore.archive == null) {
				return true;
			}
			if (this.shapes == null) {
				return shape != 10 || this.isLoaded((Counter3) null, dummy);
			}
			boolean ready = true;
			for (int i = 0; i < this.shapes.length; ++i) {
				if (this.shapes[i] == shape) {
					ready &= ModelStore.archive.isSingleFileReady(this.modelIds[i], (short) 0);
				}
			}
			return ready;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.isReadyForShape(" + ')');
		}
	}

	public boolean d(int shape, int dummy) { return this.isReadyForShape(shape, dummy); }

	public int[] z(byte dummy) { return this.animIds; }

	/**
	 * The mesh of the type's models (from ModelStore.archive) for a shape: the one model listed with that shape, or, for a
	 * type with no shape list, all its models joined (shape 10 only). Null while a model file is not
	 * loaded, or when the type has no model for the shape.
	 */
	MeshData getMesh(int shape) {
		if (this.modelIds == null || ModelStore.archive == null) {
			return null;
		}
		if (this.shapes != null) {
			for (int i = 0; i < this.shapes.length; ++i) {
				if (this.shapes[i] == shape) {
					return MeshData.load(ModelStore.archive, this.modelIds[i], 0);
				}
			}
			return null;
		}
		if (shape != 10) {
			return null;
		}
		return this.joinMeshes(this.modelIds);
	}

	/** The listed models joined into one mesh, or null while any is not loaded. */
	MeshData joinMeshes(int[] ids) {
		if (ModelStore.archive == null) {
			return null;
		}
		MeshData[] parts = new MeshData[ids.length];
		for (int i = 0; i < ids.length; ++i) {
			parts[i] = MeshData.load(ModelStore.archive, ids[i], 0);
			if (parts[i] == null) {
				return null;
			}
		}
		return parts.length == 1 ? parts[0] : new MeshData(parts, parts.length);
	}

	/**
	 * The type's model for a shape, turned by rotation quarter turns, for a location at x, y, z over
	 * the given ground grids; null when it cannot be built yet. The sequence the location plays is
	 * applied by its player when the location is drawn.
	 */
	public RenderModel buildModel(Renderer renderer, int flags, int shape, int rotation, ScaledGrid grid, ScaledGrid upperGrid, int x, int y, int z, ActionHandler3 animation, ModelData3 listener, byte dummy) {
		try {
			MeshData mesh = this.getMesh(shape);
			if (mesh == null) {
				return null;
			}
			if (mesh.version < 13) {
				mesh.upgrade(2);
			}
			if ((rotation & 3) != 0) {
				mesh.rotate(0, (rotation & 3) << 12, 0);
			}
			return renderer.createModel(mesh, flags, 0, 64, 768);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.buildModel(" + ')');
		}
	}

	/**
	 * buildModel paired with the model's effect record (RenderModel.attachKey) when withEffect is set
	 * (the scene entities attach it to and detach it from the ground grid), else null.
	 */
	public Pair buildModel(Renderer renderer, int flags, int shape, int rotation, ScaledGrid grid, ScaledGrid upperGrid, int x, int y, int z, boolean withEffect, ModelData3 listener, byte dummy) {
		RenderModel model = this.buildModel(renderer, flags, shape, rotation, grid, upperGrid, x, y, z, (ActionHandler3) null, listener, dummy);
		if (model == null) {
			return null;
		}
		return new Pair(model, withEffect ? model.attachKey(null) : null);
	}

	public Pair buildModelPair(Renderer renderer, int flags, int shape, int rotation, ScaledGrid grid, ScaledGrid upperGrid, int x, int y, int z, boolean withEffect, ModelData3 listener, byte dummy) {
		return this.buildModel(renderer, flags, shape, rotation, grid, upperGrid, x, y, z, withEffect, listener, dummy);
	}

	/**
	 * The model of an actor that takes this type (a player's redirect): the variant the vars select
	 * when the type has variants, with all its models joined; null when it cannot be built yet.
	 */
	public RenderModel buildModel(Renderer renderer, int flags, ResourceProvider vars, CacheTable values, ActionHandler3 animation, ActionHandler3[] extra, int dummy) {
		try {
			LocType type = this;
			if (this.childIds != null) {
				type = this.getChild(vars, values, dummy);
				if (type == null) {
					return null;
				}
			}
			if (type.modelIds == null) {
				return null;
			}
			MeshData mesh = type.joinMeshes(type.modelIds);
			if (mesh == null) {
				return null;
			}
			if (mesh.version < 13) {
				mesh.upgrade(2);
			}
			return renderer.createModel(mesh, flags, 0, 64, 768);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LocType.buildModel(" + ')');
		}
	}

	/** The same actor model with the appearance's extra sequences (MessageSender2's second form). */
	public RenderModel buildModelAlt(Renderer renderer, int flags, StatusWidget animations, ResourceProvider vars, CacheTable values, ActionHandler3 primary, ActionHandler3 secondary, ActionHandler3[] handlers, int[] angles, int baseAngle, ActionHandler3[] extra, byte dummy) {
		return this.buildModel(renderer, flags, vars, values, primary, extra, dummy);
	}

	/**
	 * buildModel as the ground locations ask it with their height samplers (LocEntity; the same
	 * per-plane ground as the scene grids). The model is built at the location's own height.
	 */
	public Pair getModel(Renderer renderer, int flags, int shape, int rotation, HeightSampler ground, HeightSampler upperGround, int x, int y, int z, boolean withEffect, ModelData3 listener, byte dummy) {
		return this.buildModel(renderer, flags, shape, rotation, (ScaledGrid) null, (ScaledGrid) null, x, y, z, withEffect, listener, dummy);
	}

	/** The actor model (buildModel) as the component views ask it (SceneObjectDef); state is the view's own render state. */
	public RenderModel getModel(Renderer renderer, int flags, ResourceProvider vars, CacheTable values, ActionHandler3 animation, RenderState state, int dummy) {
		return this.buildModel(renderer, flags, vars, values, animation, (ActionHandler3[]) null, dummy);
	}

	public RenderModel getAnimatedModel(Renderer renderer, int flags, StatusWidget animations, ResourceProvider vars, CacheTable values, ActionHandler3 primary, ActionHandler3 secondary, ActionHandler3[] handlers, int[] angles, int baseAngle, RenderState state, byte dummy) {
		return this.buildModel(renderer, flags, vars, values, primary, handlers, dummy);
	}

	/**
	 * The model of an NPC of this type (MobActor): the actor model (buildModel) of the variant its
	 * vars select. The sequence players, worn sub-objects, slot bits, angle and the instance's own
	 * customisation (InputHandler) are the caller's to apply; none is applied here.
	 */
	public RenderModel buildModelInternal(Renderer renderer, int flags, StatusWidget animations, ResourceIndex vars, ResourceIndex values, ActionHandler3 actions, ToggledRenderer toggled, SceneRenderer2[] subObjects, int[] bits, int angle, InputHandler custom, int definitionId, boolean head, int dummy) {
		return this.buildModel(renderer, flags, vars, values, actions, (ActionHandler3[]) null, dummy);
	}

	// ScaledGrid.dispatchTask's step on the active component; A component op step the program does not carry. Like hv's
	// default case for an opcode the program does not carry, it does not run.
	static void dispatch(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}

	// ArchiveCache.handleMovement's step while a forced move has not started yet (its start cycle, targetX, not
	// reached): the actor stays put and faces the move's direction, as TrackPlayer.updatePosition ends each moving step.
	static void handleFallback(AbstractActor actor, int dummy) {
		actor.counter = 0;
		actor.turnToAngle(1222279203 * actor.targetY, (byte) -13);
	}

	// The zone packet's action (ScriptOpcodes.handleEvent, EventType.KIND_5B: an int index and a byte state
	// on the type it looks up). A packet action the program does not carry; like hv's default
	// case for an opcode the program does not carry, it does not run (as ObjectCache.updateTile).
	void setState(int state, int dummy) {
		throw new RuntimeException();
	}

	// An NPC's ambient sound range, inner range and fades, which LoadingController.spawnSprite reads (pairs
	// -1125421609, -1472670161, -362713459, -714684605). No opcode in the layout above carries them and nothing writes
	// them, so they stay 0 (an NPC type with no ambient sound range).
	public int soundRange, soundInnerRange, soundFadeIn, soundFadeOut;
}
