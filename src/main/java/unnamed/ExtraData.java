package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (EXTRA_DATA).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class ExtraData {

	static void decode(PacketBuffer buffer, int length, int dummy) {
		throw new RuntimeException();
	}
}
