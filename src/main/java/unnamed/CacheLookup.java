package unnamed;

/**
 * The sound route SceneLayer gives an entry placed with SizeMode.CENTER: a centred source, the
 * same gain on both channels, falling off with distance exactly as AlphaFader's. No caller in the
 * first commit passes CENTER. (DefinitionList's static CacheLookup.execute belongs to part scripts.)
 */
class CacheLookup extends AlphaFader {

	CacheLookup(SceneLayer layer) {
		super(layer);
	}

	// member added by entities (part scripts' name): op 586 (DefinitionList.executeOpcode): absent from the first commit;
	// no file shows what it does (an opcode the program does not carry, as hv's default case).
	static void execute(ScriptContext2 context, int dummy) {
		throw new RuntimeException();
	}
}
