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
}
