package unnamed;

// part scripts: members added by ui
/**
 * What the clan settings and channel decoders (ComponentGroup, ScriptDef, MessageRouter) are handed
 * (client.definitionLoader at ScriptOpcodeHandler's two clan packets) to decode with: the param types
 * of a group's and a member's params (an AbstractRecordCodec, whose short name acy gives this class its
 * name; decode = readRecordAt, one key and its typed value) and the counter types a member's counters
 * are made from (the Segment table SpriteLoader.sharedLoader, DefinitionList). The param-type codec is
 * the one the factory is made with.
 */
public class AcyFactory {
	final AbstractRecordCodec paramTypes;

	AcyFactory(AbstractRecordCodec paramTypes) {
		this.paramTypes = paramTypes;
	}

	AbstractRecordCodec getParamTypes(byte dummy) {
		return this.paramTypes;
	}

	AbstractRecordCodec getParamTypes(short dummy) {
		return this.paramTypes;
	}

	DefinitionList getCounterTypes(int dummy) {
		return SpriteLoader.sharedLoader;
	}
}
