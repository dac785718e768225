package unnamed;

/**
 * The variable definitions of the player domain (VarType.NODE), read like the other five domains
 * by ArchiveCache; ResourceIndex resolves the player's variables through it. GameView and
 * ResourceIndex named it NodeTable, which is the hash table class.
 */
public class PlayerVarDefinitions extends ArchiveCache {

	public PlayerVarDefinitions(ConfigRef config, VarType varType, Language lang, FileStore store) {
		super(config, varType, lang, store);
	}
}
