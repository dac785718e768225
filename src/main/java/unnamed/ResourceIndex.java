/*
 * Answers indexed lookups over four sources fixed at construction: an array of CappedCounter
 * slots, a SlotCache of nodes, a PlayerVarDefinitions store and a ParamCache registry. Slot reads
 * index the array and call one of four CappedCounter reads. Two of those reads choose
 * LimitMode.ALTERNATE or STANDARD from client.alternateMode at each call. Store and registry
 * lookups return null unless the requested type, or the found object's context, is VarType.TYPE_T.
 * Static helpers adjust a ScriptContext2 int stack pointer and read or write entries there. Others
 * decode a record from a PacketBuffer or search ModeKind by index.
 */
package unnamed;

public class ResourceIndex implements CacheTable, ResourceProvider, IndexSource {

	final PlayerVarDefinitions store;

	final ParamCache registry;

	public final SlotCache nodes;

	/**
	 * Created with count entries, all null. A slot read throws NullPointerException until its
	 * entry is assigned, and an index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
	 */
	final CappedCounter[] slots;

	/**
	 * slotKind, slotMask, slotLimit, slotHeight and slotWidthAt all call cachedOrDefault on the
	 * slot, differing only in the int passed.
	 */
	public int slotKind(int index) {
		return slots[index].cachedOrDefault(1698431814);
	}

	public int slotCount(int index, int opaque) {
		try {
			// The mode is read from client.alternateMode on every call, so a change to that flag
			// applies to the next read. slotSpan makes the same call without the wrapping.
			return slots[index].limitedFor((client.alternateMode ? LimitMode.ALTERNATE : LimitMode.STANDARD), 187879287);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.t(" + ')');
		}
	}

	public int slotIndex(int index, int opaque) {
		try {
			// slotShift also calls readMark on the slot, with a different byte argument.
			return slots[index].readMark((byte) 69);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.n(" + ')');
		}
	}

	@Override
	public int limitAt(int index, int opaque) {
		try {
			// slotDepth and slotGroup repeat this limitedCached call with the same mode rule, but
			// without the wrapping.
			return slots[index].limitedCached((client.alternateMode ? LimitMode.ALTERNATE : LimitMode.STANDARD), (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.p(" + ')');
		}
	}

	public int slotOffset(int index) {
		// slotBase and slotTotal make the identical valueFor call on the indexed slot.
		return slots[index].valueFor(-1085946275);
	}

	public int slotSpan(int index) {
		return slots[index].limitedFor((client.alternateMode ? LimitMode.ALTERNATE : LimitMode.STANDARD), 187879287);
	}

	@Override
	public BaseDefinition getTextureRegion(VarType type, int index, int opaque) {
		try {
			// Any type other than TYPE_T yields null without touching the store; getTexture and
			// getSprite follow the same rule.
			return type != VarType.TYPE_T ? null : (BaseDefinition) this.store.lookup(index, -1555398271);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.b(" + ')');
		}
	}

	@Override
	public ComponentDecoder loadModel(int id, byte flag) {
		try {
			// The registry result is cast and then dereferenced. A null or wrongly typed result
			// therefore raises a RuntimeException, which the catch rewraps. getFrame, getAnimation
			// and getModel share this logic without the wrapping.
			ComponentDecoder model = (ComponentDecoder) this.registry.lookup(id, -978292342);
			return VarType.TYPE_T != model.currentObject.context ? null : model;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.q(" + ')');
		}
	}

	@Override
	public int indexOfEntry(BaseDefinition entry, byte flag) {
		try {
			// entryIndex and entryOrdinal make the same getInt call on nodes, with other byte
			// arguments.
			return this.nodes.getInt(entry, (byte) 43);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.d(" + ')');
		}
	}

	@Override
	public int indexOfNode(ComponentDecoder node, int opaque) {
		try {
			// nodeIndex, nodeOrdinal and nodeRank make this identical readBits call.
			return this.nodes.readBits(node, -1860881523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.l(" + ')');
		}
	}

	public int slotMask(int index) {
		return slots[index].cachedOrDefault(-400885008);
	}

	public int slotShift(int index) {
		return slots[index].readMark((byte) -18);
	}

	public int slotBase(int index) {
		return slots[index].valueFor(-1085946275);
	}

	@Override
	public BaseDefinition getTexture(VarType type, int index) {
		return type != VarType.TYPE_T ? null : (BaseDefinition) this.store.lookup(index, -699282745);
	}

	public int slotLimit(int index) {
		return slots[index].cachedOrDefault(707370840);
	}

	@Override
	public int entryIndex(BaseDefinition entry) {
		return this.nodes.getInt(entry, (byte) -7);
	}

	public int slotHeight(int index) {
		return slots[index].cachedOrDefault(1999983568);
	}

	@Override
	public int nodeIndex(ComponentDecoder node) {
		return this.nodes.readBits(node, -1860881523);
	}

	@Override
	public ComponentDecoder getFrame(int id) {
		ComponentDecoder shader = (ComponentDecoder) this.registry.lookup(id, -1313705363);
		return VarType.TYPE_T != shader.currentObject.context ? null : shader;
	}

	@Override
	public int slotDepth(int index) {
		return slots[index].limitedCached((client.alternateMode ? LimitMode.ALTERNATE : LimitMode.STANDARD), (byte) 1);
	}

	@Override
	public ComponentDecoder getAnimation(int id) {
		ComponentDecoder sound = (ComponentDecoder) this.registry.lookup(id, 885210929);
		return VarType.TYPE_T != sound.currentObject.context ? null : sound;
	}

	@Override
	public ComponentDecoder getModel(int id) {
		ComponentDecoder model = (ComponentDecoder) this.registry.lookup(id, 989019243);
		return VarType.TYPE_T != model.currentObject.context ? null : model;
	}

	public ResourceIndex(PlayerVarDefinitions store, ParamCache loader, int count) {
		try {
			// A negative count throws NegativeArraySizeException here, which the catch wraps.
			this.slots = new CappedCounter[count];
			this.nodes = new SlotCache();
			this.store = store;
			this.registry = loader;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.<init>(" + ')');
		}
	}

	public int slotWidthAt(int index, int opaque) {
		try {
			return slots[index].cachedOrDefault(971599749);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.g(" + ')');
		}
	}

	@Override
	public BaseDefinition getSprite(VarType type, int index) {
		return type != VarType.TYPE_T ? null : (BaseDefinition) this.store.lookup(index, 1187574472);
	}

	@Override
	public int nodeOrdinal(ComponentDecoder node) {
		return this.nodes.readBits(node, -1860881523);
	}

	@Override
	public int entryOrdinal(BaseDefinition entry) {
		return this.nodes.getInt(entry, (byte) 32);
	}

	@Override
	public int nodeRank(ComponentDecoder node) {
		return this.nodes.readBits(node, -1860881523);
	}

	@Override
	public int slotGroup(int index) {
		return slots[index].limitedCached((client.alternateMode ? LimitMode.ALTERNATE : LimitMode.STANDARD), (byte) 1);
	}

	public int slotTotal(int index, int opaque) {
		try {
			return slots[index].valueFor(-1085946275);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.j(" + ')');
		}
	}

	static final void dispatchCall(ScriptContext2 state, byte priority) {
		try {
			// intSp is never used directly as an index. It is adjusted by one constant, then
			// multiplied by 717927929 to give the slot, the same scheme pushSize and handleSession
			// use.
			state.intSp -= 1239022665;
			int code = state.intStack[717927929 * state.intSp];
			// The high 16 bits of code choose the ModelRef.contexts entry, while the full code
			// goes to ItemLoader.lookup. For example, code 0x00030005 selects contexts[3]; a
			// negative code gives a negative index and throws.
			ComponentScripts.run(ItemLoader.lookup(code, (byte) 25), ModelRef.contexts[code >> 16], state, 1979268351);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.jz(" + ')');
		}
	}

	static final void handleSession(ScriptContext2 state, int flag) {
		try {
			state.intSp -= -1816921966;
			// The two adjacent stack entries at the adjusted position are passed in order as the
			// two lookup keys.
			SceneObjectDef def = WidgetType.getChild(state.intStack[717927929 * state.intSp],
					state.intStack[717927929 * state.intSp + 1], 96030929);
			ParamTable.clearPending(-1187426900);
			PackedFlags loader = client.getWidgetFlags(def);
			// Both the flag index and the level, scaled by a constant, come from the widget's
			// PackedFlags.
			ColorMath.applyFlag(def, loader.getFlagIndexAt(-1202115560), -547002555 * loader.level, 689923714);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.asv(" + ')');
		}
	}

	public static ModelDefinition decodeRecord(PacketBuffer buffer, int opaque) {
		try {
			// Fields are read in a fixed order: two unsigned bytes index the Alignment and
			// Placement2 tables, then two signed shorts, a nullable smart, an int and a final
			// unsigned byte. A byte past the end of either table throws, and the exception is
			// wrapped.
			Alignment alignment = Alignment.allAlignments()[buffer.readUnsignedByte((byte) 101)];
			Placement2 placement = BaseEntry.getKinds((byte) 1)[buffer.readUnsignedByte((byte) 68)];
			int signedA = buffer.readSignedShortBE(26814864);
			int signedB = buffer.readSignedShortBE(-227622310);
			int smart = buffer.readSmartNullable((short) -9090);
			int intValue = buffer.readInt(-19934162);
			int flags = buffer.readUnsignedByte((byte) 82);
			return new ModelDefinition(alignment, placement, signedA, signedB, smart, intValue, flags);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.t(" + ')');
		}
	}

	public static ModeKind findById(int value, int opaque) {
		try {
			ModeKind[] kinds = ModeKind.values();
			for (int i = 0; i < kinds.length; i++) {
				ModeKind kind = kinds[i];
				// Compares value with each kind's index times a constant, in declaration order.
				// The first match wins, and null means none matched.
				if (value == kind.index * 258290039) {
					return kind;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.n(" + ')');
		}
	}

	static final void pushSize(ScriptContext2 state, int flag) {
		try {
			// The pointer is advanced first, and the write lands one below the new scaled
			// position, storing the palette's entry count.
			state.intStack[717927929 * (state.intSp += 1239022665) - 1] = StateCounter.sharedPalette.entries(-1393453599).size();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ah.zj(" + ')');
		}
	}

	/** The stat level ObjectConfig's requirements read (VarpSource), the same value as limitAt. */
	@Override
	public int getVarpValue(int stat, int dummy) {
		return limitAt(stat, dummy);
	}
	// Script op 757's read (XpTable.pushLookupResult: one int popped, one pushed). Inference: the stat's stored
	// value (slotTotal, the value the stat packet sets), as none of the five uncalled (int, int) stat reads has a twin op.
	public int lookup(int index, int opaque) {
		return slotTotal(index, opaque);
	}
}
