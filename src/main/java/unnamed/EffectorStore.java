package unnamed;

/** The second store SceneObjectDef.getRenderable resolves a component's effect ids in (see EffectRenderable). */
public class EffectorStore {
}
