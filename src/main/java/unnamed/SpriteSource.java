package unnamed;

/**
 * Implementations build Component2 arrays for a renderer from an id, with a variant as well in
 * loadModelsB.
 */
public interface SpriteSource {

	Component2[] loadModelsA(Renderer renderer, int id);

	Component2[] loadModelsB(Renderer renderer, int id, int variant);

	Component2[] loadModelsC(Renderer renderer, int id);

	int computeIndex(int id, int variant);

	Component2[] loadModelsD(Renderer renderer, int id);

	Component2[] loadModelsE(Renderer renderer, int id);

	int lookupCount(int id);

	int lookupIndex(int id);
}
