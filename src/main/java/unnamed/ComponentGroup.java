/*
 * Holds a group decoded from a PacketBuffer: a name, flag bits, an ordered list of ScriptDef
 * children, a list of Script entries and a ParamStore of attributes, plus numeric fields kept
 * multiplied by constants and read back through getters that multiply by other constants. The
 * constructor reads every field in one fixed order and ends by choosing selectedIndex, the child
 * with the highest count. Every method that adds, removes or sets the count of a child then
 * recomputes that choice, so it stays in step with the list. Most operations exist in several
 * copies: one is wrapped in a try that rethrows any RuntimeException through ErrorWrapper.wrap
 * with a tag, and the others let it through unchanged. The static helpers at the end run script
 * ops on a ScriptContext2, read a Layout and refresh a Renderer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ComponentGroup {

	/**
	 * Bit 1 of the constructor's flags byte sets visible, and LOCKED_MASK and FLAGGED_MASK equal
	 * bits 2 and 4, which set locked and flagged; the constructor tests the literals rather than
	 * these names.
	 */
	static final int STATE_FLAG = 1;

	static final int MODE_NONE = 1;

	static final int LOCKED_MASK = 2;

	static final int FLAGGED_MASK = 4;

	/**
	 * key comes from the buffer and is returned by getKey, while hashSeed comes from the
	 * constructor's key argument and feeds hashCode, so the two can differ.
	 */
	final long key;
	final long hashSeed;

	/**
	 * Holds ScriptDef members in decode order; selectedIndex is a position in this list, so any
	 * change to its order or length must be followed by updateSelectedIndex.
	 */
	final ArrayList children;

	int sequence;
	final int weight;
	/**
	 * Holds the chosen child's position in stored form; only getSelectedIndex and its copies turn
	 * it back into an index, where -1 means no child.
	 */
	int selectedIndex = 274685551;

	final String name;
	/**
	 * Script entries are independent of children: adding or removing one never changes
	 * selectedIndex.
	 */
	final ArrayList entries;
	final ParamStore attributes;
	final boolean visible;

	boolean flagged;

	boolean locked;

	/**
	 * Removing shifts the later children down by one, so the selection is recomputed; otherwise
	 * the stored index could name a different child or run past the end.
	 */
	void removeChild(int index, byte pad) {
		try {
			children.remove(index);
			this.updateSelectedIndex(2056898230);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.k(" + ')');
		}
	}

	void deleteChild(int index) {
		children.remove(index);
		this.updateSelectedIndex(1885338898);
	}

	void dropChild(int index) {
		children.remove(index);
		this.updateSelectedIndex(1953849389);
	}

	public String getName(int pad) {
		try {
			return name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.a(" + ')');
		}
	}

	public String getLabel() {
		return name;
	}

	public String displayName() {
		return name;
	}

	public OpHandler createRenderer(int pad) {
		try {
			return new DataAccessor(VarType.TYPE_M, attributes);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.c(" + ')');
		}
	}

	public OpHandler createCodec() {
		return new DataAccessor(VarType.TYPE_M, attributes);
	}

	public OpHandler buildRenderer() {
		return new DataAccessor(VarType.TYPE_M, attributes);
	}

	/**
	 * Sets the rank and locks the child but leaves selectedIndex alone, because the selection
	 * depends only on counts.
	 */
	void updateChild(int index, int value) {
		ScriptDef child = (ScriptDef) children.get(index);
		child.setRank(value, 1598194509);
		child.setLocked(true, (byte) 0);
	}

	void rankChild(int index, int value) {
		ScriptDef child = (ScriptDef) children.get(index);
		child.setRank(value, -816952483);
		child.setLocked(true, (byte) 0);
	}

	int getSequence(int pad) {
		try {
			return this.sequence * -1087003061;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.p(" + ')');
		}
	}

	int getSequenceValue() {
		return this.sequence * -1087003061;
	}

	int currentSequence() {
		return this.sequence * -1087003061;
	}

	void advanceSequence(int pad) {
		try {
			this.sequence -= 376999069;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.j(" + ')');
		}
	}

	void stepSequence() {
		this.sequence -= 376999069;
	}

	public boolean isVisible(int pad) {
		try {
			return visible;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.g(" + ')');
		}
	}

	public boolean isShown() {
		return visible;
	}

	/**
	 * true stores SECOND as the child's model and false stores NONE; these are the values getState
	 * treats specially when it scans the children.
	 */
	void setChildState(int index, boolean active, int pad) {
		try {
			((ScriptDef) children.get(index)).storeModel(active ? ScriptOpcode.SECOND : ScriptOpcode.NONE, (byte) 105);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.u(" + ')');
		}
	}

	void markChild(int index, boolean active) {
		((ScriptDef) children.get(index)).storeModel(active ? ScriptOpcode.SECOND : ScriptOpcode.NONE, (byte) 115);
	}

	void toggleChild(int index, boolean active) {
		((ScriptDef) children.get(index)).storeModel(active ? ScriptOpcode.SECOND : ScriptOpcode.NONE, (byte) 124);
	}

	void removeEntry(int index, byte pad) {
		try {
			entries.remove(index);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.i(" + ')');
		}
	}

	void deleteEntry(int index) {
		entries.remove(index);
	}

	void addEntry(Script entry, int pad) {
		try {
			entries.add(entry);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.e(" + ')');
		}
	}

	void appendEntry(Script entry) {
		entries.add(entry);
	}

	void pushEntry(Script entry) {
		entries.add(entry);
	}

	void storeEntry(Script entry) {
		entries.add(entry);
	}

	/**
	 * The new child goes to the end, and it takes the selection only if its count is strictly
	 * higher than every earlier one.
	 */
	void addChild(ScriptDef child, int pad) {
		try {
			children.add(child);
			this.updateSelectedIndex(1594334841);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.s(" + ')');
		}
	}

	void appendChild(ScriptDef child) {
		children.add(child);
		this.updateSelectedIndex(1753533091);
	}

	void pushChild(ScriptDef child) {
		children.add(child);
		this.updateSelectedIndex(1722730629);
	}

	// Selects the child with the highest count, or -1 when there is none.
	void updateSelectedIndex(int pad) {
		try {
			int best = -1;
			int bestIndex = -1;

			for (int i = 0; i < children.size(); ++i) {
				ScriptDef child = (ScriptDef) children.get(i);
				int count = child.getCount(1615724163);
				// Strict > keeps the first of equal counts and ignores counts of -1 or less:
				// counts [2, 5, 5] select index 1, and [-3] leaves -1.
				if (count > best) {
					best = count;
					bestIndex = i;
				}
			}

			this.selectedIndex = bestIndex * -274685551;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.d(" + ')');
		}
	}

	/**
	 * Same scan as updateSelectedIndex without the wrapping try; the three copies differ only in
	 * the constant passed to getCount.
	 */
	void refreshSelectedIndex() {
		int best = -1;
		int bestIndex = -1;

		for (int i = 0; i < children.size(); ++i) {
			int count = ((ScriptDef) children.get(i)).getCount(1506379839);
			if (count > best) {
				best = count;
				bestIndex = i;
			}
		}

		this.selectedIndex = bestIndex * -274685551;
	}

	void recalcSelectedIndex() {
		int best = -1;
		int bestIndex = -1;

		for (int i = 0; i < children.size(); ++i) {
			int count = ((ScriptDef) children.get(i)).getCount(2074102051);
			if (count > best) {
				best = count;
				bestIndex = i;
			}
		}

		this.selectedIndex = bestIndex * -274685551;
	}

	void recomputeSelectedIndex() {
		int best = -1;
		int bestIndex = -1;

		for (int i = 0; i < children.size(); ++i) {
			int count = ((ScriptDef) children.get(i)).getCount(2090256193);
			if (count > best) {
				best = count;
				bestIndex = i;
			}
		}

		this.selectedIndex = bestIndex * -274685551;
	}

	/**
	 * A count change can move the maximum, so the selection is recomputed right after setCount.
	 */
	void setChildLevel(int index, int value) {
		((ScriptDef) children.get(index)).setCount(value, -74245799);
		this.updateSelectedIndex(1753427845);
	}

	void setChildCount(int index, int value, int pad) {
		try {
			((ScriptDef) children.get(index)).setCount(value, -1441919459);
			this.updateSelectedIndex(1821007381);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.f(" + ')');
		}
	}

	/**
	 * The view is read-only but live: later addEntry or removeEntry calls show through it.
	 */
	public List getPendingEntries() {
		return Collections.unmodifiableList(entries);
	}

	/**
	 * Copies fields from source into the child in place and does not recompute selectedIndex.
	 */
	void setChildScript(int index, ScriptDef source, int pad) {
		try {
			((ScriptDef) children.get(index)).copyFields(source, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.x(" + ')');
		}
	}

	void copyChildScript(int index, ScriptDef source) {
		((ScriptDef) children.get(index)).copyFields(source, (byte) 1);
	}

	/**
	 * An empty group yields NONE. Otherwise the first child's model is checked: if its decoded
	 * code is 1 or 3, that opcode is returned as it is.
	 */
	public ScriptOpcode getState(int pad) {
		try {
			if (children.isEmpty()) {
				return ScriptOpcode.NONE;
			} else {
				ScriptOpcode current = ((ScriptDef) children.get(0)).fetchModel(706036471);
				switch (-62812511 * current.code) {
				case 1:
				case 3:
					return current;
				}
				// Reached when the first child's code is neither 1 nor 3: the scan restarts at the
				// first child, returns NONE as soon as any child's model is NONE, and returns
				// SECOND when none is.
				Iterator iter = children.iterator();

				ScriptDef defn;
				do {
					if (!iter.hasNext()) {
						return ScriptOpcode.SECOND;
					}

					defn = (ScriptDef) iter.next();
				} while (defn.fetchModel(282163982) != ScriptOpcode.NONE);

				return ScriptOpcode.NONE;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.m(" + ')');
		}
	}

	/**
	 * Same rule as getState without the wrapping try.
	 */
	public ScriptOpcode computeState() {
		if (children.isEmpty()) {
			return ScriptOpcode.NONE;
		} else {
			ScriptOpcode current = ((ScriptDef) children.get(0)).fetchModel(-1939858959);
			switch (-62812511 * current.code) {
			case 1:
			case 3:
				return current;
			}
			Iterator iter = children.iterator();

			ScriptDef defn;
			do {
				if (!iter.hasNext()) {
					return ScriptOpcode.SECOND;
				}

				defn = (ScriptDef) iter.next();
			} while (defn.fetchModel(-905011680) != ScriptOpcode.NONE);

			return ScriptOpcode.NONE;
		}
	}

	public ScriptOpcode getCombinedState() {
		if (children.isEmpty()) {
			return ScriptOpcode.NONE;
		} else {
			ScriptOpcode current = ((ScriptDef) children.get(0)).fetchModel(-1011167400);
			switch (-62812511 * current.code) {
			case 1:
			case 3:
				return current;
			}
			Iterator iter = children.iterator();

			ScriptDef defn;
			do {
				if (!iter.hasNext()) {
					return ScriptOpcode.SECOND;
				}

				defn = (ScriptDef) iter.next();
			} while (defn.fetchModel(-1653884432) != ScriptOpcode.NONE);

			return ScriptOpcode.NONE;
		}
	}

	public ScriptOpcode getOverallState() {
		if (children.isEmpty()) {
			return ScriptOpcode.NONE;
		} else {
			ScriptOpcode current = ((ScriptDef) children.get(0)).fetchModel(-160477938);
			switch (-62812511 * current.code) {
			case 1:
			case 3:
				return current;
			}
			Iterator iter = children.iterator();

			ScriptDef defn;
			do {
				if (!iter.hasNext()) {
					return ScriptOpcode.SECOND;
				}

				defn = (ScriptDef) iter.next();
			} while (defn.fetchModel(-1703706070) != ScriptOpcode.NONE);

			return ScriptOpcode.NONE;
		}
	}

	void updateChildValue(int index, int value, short pad) {
		try {
			ScriptDef child = (ScriptDef) children.get(index);
			child.setRank(value, 329674627);
			child.setLocked(true, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.o(" + ')');
		}
	}

	/**
	 * Fields are read strictly in sequence from buffer, so their order here is the wire format;
	 * moving or dropping a read would shift every later field.
	 */
	public ComponentGroup(long key, PacketBuffer buffer, boolean compact, AcyFactory factory) {
		try {
			this.selectedIndex = 274685551;
			// Derived from the argument, not from the buffer, so hashCode is fixed by the caller's
			// key.
			this.hashSeed = 2880472915480427855L * key;
			int version = buffer.readUnsignedByte((byte) 49);
			// Only version 1 is accepted; 0 or 2 and above abort construction with an exception
			// that the catch wraps.
			if (version <= 0 || version > 1) {
				throw new IllegalStateException("");
			}

			int flags = buffer.readUnsignedByte((byte) 30);
			// Example: flags 6 gives visible false, locked true and flagged true; bits above 4 are
			// ignored.
			this.visible = (1 & flags) != 0;
			this.locked = 0 != (flags & 2);
			this.flagged = 0 != (flags & 4);
			this.sequence = ((buffer.readInt(-841165594)) * -376999069);
			this.key = buffer.readLong(771973092) * 2897864927989791489L;
			this.name = buffer.readCString(244204559);
			this.weight = buffer.readSmart(1347103751) * 1747142201;
			// These two values are read only to move past them and are not kept.
			buffer.readInt(-1830072852);
			buffer.readLong(771973092);

			// Both counts are unsigned shorts, so a group holds at most 65535 children and 65535
			// entries.
			int childCount = buffer.readUnsignedShort(525761266);
			this.children = new ArrayList(childCount);

			for (int i = 0; i < childCount; ++i) {
				// Each child is decoded with the group's locked and flagged bits, which is why
				// those bits are read before the lists.
				this.children.add(new ScriptDef(buffer, this.locked, this.flagged, factory));
			}

			int entryCount = buffer.readUnsignedShort(526902371);
			this.entries = new ArrayList(entryCount);

			for (int i = 0; i < entryCount; ++i) {
				this.entries.add(new Script(buffer, this.locked, this.flagged));
			}

			// Each param is decoded by the factory's param types and stored under its decoded key;
			// a repeated key is passed to setObjectWithInt again.
			this.attributes = new ParamStore(factory.getParamTypes((short) -2298));
			int paramCount = buffer.readUnsignedShort(-158046504);

			for (int i = 0; i < paramCount; ++i) {
				ValueHolder param = factory.getParamTypes((short) -1304).decode(buffer, 1878497688);
				this.attributes.setObjectWithInt(param.key * 1862601893, param.value, -301564687);
			}

			// Five trailing shorts are present only in the full format and are skipped.
			if (!compact) {
				buffer.readUnsignedShort(375299222);
				buffer.readUnsignedShort(-71702217);
				buffer.readUnsignedShort(-1535336464);
				buffer.readUnsignedShort(-895903218);
				buffer.readUnsignedShort(-881317856);
			}

			// Runs last because it needs every child decoded; a group with no children ends with
			// the stored form of -1.
			this.updateSelectedIndex(1542156218);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.<init>(" + ')');
		}
	}

	/**
	 * Stores THIRD as the model of every child, in list order; an empty group is left unchanged.
	 */
	void setAllChildrenPaused(int pad) {
		try {
			Iterator iter = children.iterator();

			while (iter.hasNext()) {
				ScriptDef child = (ScriptDef) iter.next();
				child.storeModel(ScriptOpcode.THIRD, (byte) 113);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.r(" + ')');
		}
	}

	void pauseAllChildren() {
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			ScriptDef child = (ScriptDef) iter.next();
			child.storeModel(ScriptOpcode.THIRD, (byte) 116);
		}
	}

	void pauseChildren() {
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			ScriptDef child = (ScriptDef) iter.next();
			child.storeModel(ScriptOpcode.THIRD, (byte) 127);
		}
	}

	void suspendChildren() {
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			ScriptDef child = (ScriptDef) iter.next();
			child.storeModel(ScriptOpcode.THIRD, (byte) 118);
		}
	}

	/**
	 * Stores FIRST as the model of every child; selectedIndex is not touched because models do not
	 * affect it.
	 */
	void resetAllChildren(int pad) {
		try {
			Iterator iter = children.iterator();

			while (iter.hasNext()) {
				ScriptDef child = (ScriptDef) iter.next();
				child.storeModel(ScriptOpcode.FIRST, (byte) 125);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.w(" + ')');
		}
	}

	void clearAllChildren() {
		Iterator iter = children.iterator();

		while (iter.hasNext()) {
			ScriptDef child = (ScriptDef) iter.next();
			child.storeModel(ScriptOpcode.FIRST, (byte) 104);
		}
	}

	/**
	 * Same steps as setChildLevel: set the count, then recompute the selection.
	 */
	void updateChildTimer(int index, int value) {
		ScriptDef child = (ScriptDef) children.get(index);
		child.setCount(value, -76411609);
		this.updateSelectedIndex(2002629925);
	}

	public ScriptOpcode getAggregateState() {
		if (children.isEmpty()) {
			return ScriptOpcode.NONE;
		} else {
			ScriptOpcode current = ((ScriptDef) children.get(0)).fetchModel(55393067);
			switch (-62812511 * current.code) {
			case 1:
			case 3:
				return current;
			}
			Iterator iter = children.iterator();

			ScriptDef defn;
			do {
				if (!iter.hasNext()) {
					return ScriptOpcode.SECOND;
				}

				defn = (ScriptDef) iter.next();
			} while (defn.fetchModel(391598926) != ScriptOpcode.NONE);

			return ScriptOpcode.NONE;
		}
	}

	/**
	 * Returns a read-only live view, so callers must go through the group's own methods to change
	 * children and keep selectedIndex in step.
	 */
	public List getChildren(int pad) {
		try {
			return Collections.unmodifiableList(children);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.t(" + ')');
		}
	}

	public List getChildrenView() {
		return Collections.unmodifiableList(children);
	}

	public List getChildList() {
		return Collections.unmodifiableList(children);
	}

	public List getChildrenSnapshot() {
		return Collections.unmodifiableList(children);
	}

	public List getEntryView() {
		return Collections.unmodifiableList(entries);
	}

	/**
	 * Converts the stored field back to an index; with no children the result is -1, which
	 * getChild turns into null.
	 */
	public int getSelectedIndex(int pad) {
		try {
			return -503955599 * this.selectedIndex;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.l(" + ')');
		}
	}

	public int currentSelection() {
		return -503955599 * this.selectedIndex;
	}

	public int getSelection() {
		return -503955599 * this.selectedIndex;
	}

	void resetChild(int index, int pad) {
		try {
			((ScriptDef) children.get(index)).setLocked(false, (byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.z(" + ')');
		}
	}

	void unlockChild(int index) {
		((ScriptDef) children.get(index)).setLocked(false, (byte) 0);
	}

	public List getEntries(int pad) {
		try {
			return Collections.unmodifiableList(entries);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.n(" + ')');
		}
	}

	void setChildValue(int index, int value, int pad) {
		try {
			((ScriptDef) children.get(index)).setPhase(value, -392104275);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.y(" + ')');
		}
	}

	void setChildPhase(int index, int value) {
		((ScriptDef) children.get(index)).setPhase(value, 1313238964);
	}

	public int getWeight(int pad) {
		try {
			return this.weight * -1223243767;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.b(" + ')');
		}
	}

	public ScriptDef getChild(int index, int pad) {
		try {
			// -1 maps to null, so getChild(getSelectedIndex(0), 0) is null for an empty group; any
			// other out-of-range index throws from ArrayList.
			return -1 == index ? null : (ScriptDef) children.get(index);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.h(" + ')');
		}
	}

	public ScriptDef getChildAt(int index) {
		return -1 == index ? null : (ScriptDef) children.get(index);
	}

	public ScriptDef childAt(int index) {
		return -1 == index ? null : (ScriptDef) children.get(index);
	}

	/**
	 * Multiplies the stored key by a constant to give the value read from the buffer.
	 */
	public long getKey(byte pad) {
		try {
			return -7920415195020393215L * this.key;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.q(" + ')');
		}
	}

	public long keyValue() {
		return -7920415195020393215L * this.key;
	}

	public long resolveKey() {
		return -7920415195020393215L * this.key;
	}

	public long currentKey() {
		return -7920415195020393215L * this.key;
	}

	public long getKeyValue() {
		return -7920415195020393215L * this.key;
	}

	// SlotLoader's name (seconds since it, against Clock.readClock and TimeOffset.offset): the one long
	// the group keeps from its data, key.
	public long readCounter(byte pad) { return getKey(pad); }

	// ScriptOpcodes.setWidgetValue's names (text sources 1 and 2: an entry's name, a member's name) for
	// getEntries and getChild (same parameters).
	public List getScripts(int pad) { return getEntries(pad); }
	public ScriptDef getEntry(int index, int pad) { return getChild(index, pad); }

	@Override
	public int hashCode() {
		try {
			// The product is computed as a long and cut to its low 32 bits.
			return (int) (-350815217910761041L * this.hashSeed);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.hashCode(" + ')');
		}
	}

	public int hashValue() {
		return (int) (-350815217910761041L * this.hashSeed);
	}

	public int computeHash() {
		return (int) (-350815217910761041L * this.hashSeed);
	}

	public int getHash() {
		return (int) (-350815217910761041L * this.hashSeed);
	}

	/**
	 * Reads three unsigned bytes, the third being how many more bytes follow: bytes 4, 7, 2, 10,
	 * 20 give first 4, second 7 and values [10, 20].
	 */
	static Layout readLayout(PacketBuffer buffer, byte pad) {
		try {
			int first = buffer.readUnsignedByte((byte) 107);
			int second = buffer.readUnsignedByte((byte) 23);
			int count = buffer.readUnsignedByte((byte) 76);
			int[] values = new int[count];

			for (int i = 0; i < count; ++i) {
				values[i] = buffer.readUnsignedByte((byte) 18);
			}

			return new Layout(first, second, values);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.p(" + ')');
		}
	}

	static final void evaluateSlotFlag(ScriptContext2 state, int pad) {
		try {
			// Reads an id from the int stack, looks its definition up in modelCache, and writes 1
			// back to the stack when the decoded priority equals 1, otherwise 0; an id with no
			// entry fails on the null definition.
			int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
			ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.lookup(id, 3632684);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = definition.priority * -2057416305 == 1 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.aen(" + ')');
		}
	}

	static final void initSlotArrays(ScriptContext2 state, int pad) {
		try {
			// The extraInts entry packs the slot in its high 16 bits and the type in its low 16:
			// 196609 gives slot 3 and type 1.
			int slot = state.extraInts[state.stateSeed * -630179809] >> 16;
			int type = state.extraInts[-630179809 * state.stateSeed] & 65535;
			int size = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// Sizes outside 0 to 5000 throw; size 0 records the length and writes nothing.
			if (size >= 0 && size <= 5000) {
				state.localInts[slot] = size;
				int fill = -1;
				// Arrays of the base model type are filled with 0, every other type with -1.
				if (type == ModelData2.baseType.getId()) {
					fill = 0;
				}

				for (int i = 0; i < size; ++i) {
					state.intTable[slot][i] = fill;
				}

			} else {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.aw(" + ')');
		}
	}

	static void syncActiveIndex(Renderer renderer, int pad) {
		try {
			// Acts only when the recorded plane differs from defaultTarget's and the world has a
			// current entry; the new plane is recorded only if BitOps.apply returns true, so a
			// failed attempt is retried on the next call.
			if (1446039687 * SceneRenderer.stateStamp != Placement.defaultTarget.plane) {
				if (client.world.getCurrent((byte) 23) != null) {
					Clock.tick(2009756685);
					if (BitOps.apply(renderer, Placement.defaultTarget.plane, 792798534)) {
						SceneRenderer.stateStamp = Placement.defaultTarget.plane * -1291913929;
					}

				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.b(" + ')');
		}
	}

	static final void runClientAction(ScriptContext2 state, byte pad) {
		try {
			// Ignores the script state and only clears ParamTable's pending data.
			ParamTable.clearPending(-1187426900);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.asy(" + ')');
		}
	}
	void release(int index, byte pad) { removeChild(index, pad); } // ScriptOpcodeHandler's name for removeChild
	// The component listeners (ComponentListener, PacketSender, MessageSender) look a child up
	// under this name after changing it (same shape as getChild)
	public ScriptDef findChild(int index, int pad) { return this.getChild(index, pad); }
	// The two channel deltas that carry no data (MessageRouter types 10 and 12): MenuListener pauses every child
	// (setAllChildrenPaused), ScriptHandler's markDirty is the other all-children step, resetAllChildren.
	void markDirty(int pad) { this.resetAllChildren(pad); }

	// ResourceIndex.pushSize's name for getEntries (it pushes the entry count).
	public List entries(int pad) { return getEntries(pad); }

	// FieldDefinition.syncMenuState's first step: refresh the toolkit after the options changed (it runs at loading,
	// before any player exists, and at the title screen after a logout cleared the player, so it is not
	// syncActiveIndex, which reads the player's plane). The refresh as ClientStateUpdater's option steps write it inline.
	static void refresh(Renderer renderer, int pad) {
		// Skips a null renderer and one that is inactive or does not need a refresh.
		if (renderer != null && renderer.isActive() && renderer.needsRefresh()) {
			renderer.refresh();
		}
	}

	// ItemRecord's op reads a member's label by index (getRecord = getChild, same shape as
	// getEntry/findChild); ImageDecoder's op (da.zo) reads an int attribute of the group by key (the ParamStore the group
	// decodes its params into), handed back as its key/value holder.
	public ScriptDef getRecord(int index, int pad) { return this.getChild(index, pad); }

	public ValueHolder get(int key, int pad) {
		// pad is narrowed to a short before it is passed on, so 40000 arrives as -25536; the int
		// result is boxed into the returned holder together with the key.
		return new ValueHolder(key, Integer.valueOf(this.attributes.getIntWithFlag(key, (short) pad)));
	}

	// ScriptOps5.convertTopValue's name for get (an int attribute of the group by key, same shape).
	public ValueHolder lookup(int key, int pad) { return this.get(key, pad); }

	// CameraController3.runLoadOp's name for getChild (a member whose var entries it reads; ScriptOpcodeHandler's
	// params packet takes the member the same way, getChild then ensureEntriesAt(client.definitionLoader)).
	public ScriptDef setPhase(int index, int pad) { return this.getChild(index, pad); }
	// ListRemover.pushUptimeMinutes' read (divided by 60000 for minutes): the time since the group's stored
	// time, as its twin SlotLoader.pushElapsedSeconds reads it (clock - readCounter - TimeOffset.offset, in ms).
	public long uptime(byte pad) {
		// Subtracts the group's key and a decoded TimeOffset.offset from the current clock
		// reading.
		return Clock.readClock(2021432647) - this.readCounter(pad) - -6606547335572370207L * TimeOffset.offset;
	}

	// ModeType2.pushLoginState's read ("the size of the shared palette"): the member count, as ResourceIndex's
	// op pushes the entry count (entries().size()).
	public int getSize(int pad) { return this.children.size(); }
	// ScaleMode2.pushPlayerValue's int read of the group: getWeight, the int the group decodes (uncalled,
	// same (int) shape; getSelectedIndex is the other such getter: inference).
	public int writeLength(int pad) { return this.getWeight(pad); }
}
