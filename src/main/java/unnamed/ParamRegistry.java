package unnamed;

// part scripts: written for ScriptOpcodeHandler, the only caller (PARAMS_UPDATE): the record codec of a group entry's
// params. Which of the codecs the loading stages build it is, no file shows; not set here.
public class ParamRegistry {
	static AbstractRecordCodec instance;
}
