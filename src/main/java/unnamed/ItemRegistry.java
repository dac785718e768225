package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (CONTAINER_CREATE, CONTAINER_PARAM): the record codec of
// the container params. Which of the codecs the loading stages build it is, no file shows; not set here.
public class ItemRegistry {
	static AbstractRecordCodec instance;
}
