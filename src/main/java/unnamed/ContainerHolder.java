package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CONTAINER_CREATE, CONTAINER_PARAM, CONTAINER_CLEAR):
// the container whose params the server sends. No reader in the first commit.
public class ContainerHolder {
	static ItemContainer active;
}
