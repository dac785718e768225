package unnamed;

/** The first store SceneObjectDef.getRenderable resolves a component's effect ids in (see EffectRenderable). */
public class EmitterStore {
}
