package unnamed;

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

	// OverlayRenderer2 (fk) reads its highlight param's type under this name (get/decode as
	// the param-type codec); ItemActionHandler (fn) applies a target varbit from the varbit table the other varbit
	// lookups read (ScriptRunner.sharedCache2, whose entries are ComponentDecoders).
	AbstractRecordCodec getDefinitions(short dummy) {
		return this.paramTypes;
	}

	SpriteCache getDecoders(int dummy) {
		return ScriptRunner.sharedCache2;
	}

	// op 176 (ScriptOpException.executeCall) reads an int of a table by (table id, key) through the factory:
	// the key -> value tables with a default int are ParamTable, loaded by id from SocketAdapter.instance (as ActGroup,
	// ModeType2 and WorldDataLoader read them); inference from getIntValue, which only ParamTable carries.
	ParamTable getDefinition(int id, int dummy) {
		return (ParamTable) SocketAdapter.instance.get(id, 1074258131);
	}

	// SlotCache.invokeLookup's name for getDefinition (the same (table id, dummy) read of a ParamTable).
	ParamTable get(int id, int dummy) {
		return getDefinition(id, dummy);
	}
}
