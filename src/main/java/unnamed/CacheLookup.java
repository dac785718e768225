package unnamed;

/**
 * The sound route SceneLayer gives an entry placed with SizeMode.CENTER: a centred source, the same
 * gain on both channels, falling off with distance exactly as AlphaFader's. Nothing passes CENTER.
 */
class CacheLookup extends AlphaFader {

	CacheLookup(SceneLayer layer) {
		super(layer);
	}

	// op 586 (DefinitionList.executeOpcode): a step the program does not carry; like hv's default
	// case, it throws.
	static void execute(ScriptContext2 context, int dummy) {
		throw new RuntimeException();
	}
}
