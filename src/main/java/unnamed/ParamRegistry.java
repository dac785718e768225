package unnamed;

// Called only by ScriptOpcodeHandler (PARAMS_UPDATE): the record codec of a group entry's
// params. Which of the codecs the loading stages build it is is not known; it is not set here.
public class ParamRegistry {
	static AbstractRecordCodec instance;
}
