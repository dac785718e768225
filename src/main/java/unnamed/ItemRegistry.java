package unnamed;

// Called only by ScriptOpcodeHandler (CONTAINER_CREATE, CONTAINER_PARAM): the record codec of the container
// params. Which of the codecs the loading stages build it is is not known; it is not set here.
public class ItemRegistry {
	static AbstractRecordCodec instance;
}
