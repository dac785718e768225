package unnamed;

/**
 * An entry of ScreenMode.renderer (ScreenRenderer): the char-keyed table CharWidthTable decodes, under the names the
 * script ops read. Record layout (CharWidthTable.readChunk, a 0-terminated opcode loop): 1 = label (string);
 * 2 = secondary table (count byte, then count x (ushort value, key byte as a char)); 3 = primary table (same form).
 * values = the primary values (op 62 pushes their count; ops 140, 211, 800 the value at an index), table = the
 * secondary values (op 400), value = the label (op 859, object stack), indexOf = the primary value for a key char,
 * -1 when absent (op 1166). (ModelSlot names the entry StructDefinition, IntRect CharWidthTable.)
 */
public class StructDefinition extends CharWidthTable implements Codec, EventSink {
	int[] values;
	int[] table;
	String value;

	public StructDefinition() {
		super();
	}

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		try {
			this.readAllChunks(buffer);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StructDefinition.decode(" + ')');
		}
	}

	@Override
	public void init(int dummy) {
		this.values = this.primaryValues;
		this.table = this.secondaryValues;
		this.value = this.label;
	}

	@Override
	public void onEvent(int eventType) {
	}

	@Override
	public void onEventWithFlag(int eventType, byte flag) {
	}

	public int indexOf(char key, int dummy) {
		return this.findPrimaryWithDefault(key, dummy);
	}
}
