package unnamed;

// The constructor the loading stage calls (GameView, LoadingController: MiscUtils.searchWidget)
/**
 * The struct definitions store the loading stage builds over the config archive (CREATE_DEFINITIONS): the other
 * copy of that stage builds its StructDefinitions at this line (same arguments, same place in the
 * list), and script op 1006 (SlotTable.pushFieldValue) reads a struct's value at an index from GameState.structs, a
 * ScreenRenderer (entries with values[index], as ops 140/211/800 read the enum tables). So the store is a
 * ScreenRenderer over its own group (Archive.STRUCTS, a choice of this program), set as GameState.structs where it is built.
 * ClientEventListener clears it with the other definition stores (SpriteCache.clearCaches).
 */
public class SearchWidget extends ScreenRenderer {

	SearchWidget(ConfigRef mode, Language language, FileStore store) {
		super(mode, language, store, Archive.STRUCTS);
	}
}
