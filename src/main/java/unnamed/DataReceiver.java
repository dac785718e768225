package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (RAW_DATA).
// No file shows what it does: a packet action absent from the first commit. Like hv's default case
// for an opcode the program does not carry, it does not run.
public class DataReceiver {

	static void receive(boolean flag, byte[] data, byte dummy) {
		throw new RuntimeException();
	}
}
