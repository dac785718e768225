/*
 * A widget message that reads an entry index, a group index and a variant from the packet. On
 * execute, process or finish it attaches the ModelSlot at WorldLoader.groupDefs[entry] to the
 * sector at WorldLoader.sectorDefs[group] with that variant. The static script handlers in this
 * class pop their arguments from a script context's int stack.
 */
package unnamed;

public class EntityUpdate extends Widget {

	final int groupIndex;
	final int variant;
	final int entryIndex;

	@Override
	public void process(byte flag) {
		try {
			ModelSlot slot = WorldLoader.groupDefs[this.entryIndex * -1318186771];
			WorldLoader.sectorDefs[this.groupIndex * -647058019].attach(slot, this.variant * 383440955, 184526417);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afo.n(" + ')');
		}
	}

	@Override
	public void finish() {
			ModelSlot slot = WorldLoader.groupDefs[this.entryIndex * -1318186771];
			WorldLoader.sectorDefs[this.groupIndex * -647058019].attach(slot, this.variant * 383440955, 184526417);
		}

	EntityUpdate(PacketBuffer buf) {
		super(buf);

		try {
			// The read order is entry index (unsigned short), group index (unsigned short), then
			// variant (one unsigned byte), so the sender must write them in that order.
			this.entryIndex = buf.readUnsignedShort(-1067719347) * -1283011355;
			this.groupIndex = buf.readUnsignedShort(-40334083) * 1798848693;
			this.variant = buf.readUnsignedByte((byte) 111) * -79544077;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afo.<init>(" + ')');
		}
	}

	@Override
	public void execute() {
			ModelSlot slot = WorldLoader.groupDefs[this.entryIndex * -1318186771];
			WorldLoader.sectorDefs[this.groupIndex * -647058019].attach(slot, this.variant * 383440955, 184526417);
		}

	static final void pushMouseState(ScriptContext2 cs, byte flag) {
		try {
			// Pops one int as the frame argument. The call fills client.resultVector, whose
			// elements 0, 1 and 2 are then pushed in that order.
			BaseEntry.pushFrame((BaseEntity) cs.eventQueue, cs.intStack[(cs.intSp -= 1239022665) * 717927929], true, 1881086062);
			cs.intStack[(cs.intSp += 1239022665) * 717927929 - 1] = client.resultVector[0];
			cs.intStack[(cs.intSp += 1239022665) * 717927929 - 1] = client.resultVector[1];
			cs.intStack[(cs.intSp += 1239022665) * 717927929 - 1] = client.resultVector[2];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afo.awa(" + ')');
		}
	}

	static final void runIndexedAction(SceneObjectDef sceneObjectDef, ScriptContext2 cs, byte flag) {
		try {
			// Pops two ints at once. The lower one is a 1-based index, so a script value of 1 maps
			// to slot 0 and 10 maps to slot 9; anything outside 1 to 10 throws.
			cs.intSp -= -1816921966;
			int index = cs.intStack[cs.intSp * 717927929] - 1;
			int value = cs.intStack[cs.intSp * 717927929 + 1];
			if (index >= 0 && index <= 9) {
				PacketBuffer.setSlotValue(sceneObjectDef, index, value, cs, (byte) -22);
			} else {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afo.jh(" + ')');
		}
	}

	static final void runMovementAction(ScriptContext2 cs, byte flag) {
		try {
			LineRenderer.writeBounds(cs.scene, cs, (byte) -40);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afo.aww(" + ')');
		}
	}
}
