package unnamed;

// part scripts: written for ScriptOps9 (pushViewerInfoA/B), which read the live stream listing's columns
// at this index. No file shows where the index comes from: absent from the first commit; like hv's default
// case for an opcode the program does not carry, it does not run.
public class StreamPermissionHolder {

	static int getSelectedIndex(byte dummy) {
		throw new RuntimeException();
	}
}
