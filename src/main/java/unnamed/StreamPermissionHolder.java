package unnamed;

// Read by ScriptOps9 (pushViewerInfoA/B), which read the live stream listing's columns
// at this index. Where the index comes from is not known: the program does not carry it; like hv's default
// case for an opcode the program does not carry, it does not run.
public class StreamPermissionHolder {

	static int getSelectedIndex(byte dummy) {
		throw new RuntimeException();
	}
}
