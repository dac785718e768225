package unnamed;

// Called only by ScriptOpcodeHandler (ATTACH_NODE): the values the packet passes to JumpHelper.attach.
public class ClientNode {
	final int extClient;
	final int plane;

	ClientNode(int extClient, int plane) {
		this.extClient = extClient;
		this.plane = plane;
	}
}
