package unnamed;

// Called only by ScriptOpcodeHandler (CONTAINER_CREATE, CONTAINER_PARAM, CONTAINER_CLEAR):
// the container whose params the server sends. Nothing reads it.
public class ContainerHolder {
	static ItemContainer active;
}
