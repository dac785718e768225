package unnamed;

/**
 * The cache of the char-keyed tables the script ops read through ScreenMode.renderer (StructDefinition entries,
 * one record per id in group Archive.ENUMS, decoded by CharWidthTable's loop). other copy of the
 * loading stage builds this store (EnumDefinitions) where the kept one builds TextHolder.bankSlotWidget, with the
 * same three arguments. get, lookup and getDefinition are one lookup under the callers' names.
 */
public class ScreenRenderer extends SpriteCache {

	public ScreenRenderer(ConfigRef mode, Language locale, FileStore store) {
		super(mode, locale, store, Archive.ENUMS, 64, new ClassFactory(StructDefinition.class));
	}

	// The same store over another group of the config archive (SearchWidget: the struct records).
	ScreenRenderer(ConfigRef mode, Language locale, FileStore store, Archive group) {
		super(mode, locale, store, group, 64, new ClassFactory(StructDefinition.class));
	}

	public StructDefinition get(int id, int dummy) {
		try {
			return (StructDefinition) this.getEntry(id, -1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ScreenRenderer.get(" + ')');
		}
	}

	public StructDefinition get(int id, byte dummy) {
		return this.get(id, -438432000);
	}

	public StructDefinition lookup(int id, int dummy) {
		return this.get(id, dummy);
	}

	public StructDefinition getDefinition(int id, int dummy) {
		return this.get(id, dummy);
	}
}
