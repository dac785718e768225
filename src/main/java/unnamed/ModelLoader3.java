package unnamed;

/**
 * Implementations build Sprite arrays for a renderer from an id, with a variant as well in
 * loadModelsB.
 */
public interface ModelLoader3 {

	Sprite[] loadModelsA(Renderer renderer, int id);

	Sprite[] loadModelsB(Renderer renderer, int id, int variant);

	Sprite[] fetchModels(Renderer renderer, int id);

	int computeIndex(int id, int variant);

	Sprite[] loadModelsD(Renderer renderer, int id);

	Sprite[] loadModelsE(Renderer renderer, int id);

	int lookupCount(int id);

	int lookupIndex(int id);

	// RichText's name (icon sprites of a tagged text, with a trailing dummy) for loadModelsA.
	default Sprite[] load(Renderer renderer, int id, int dummy) { return loadModelsA(renderer, id); }
}
