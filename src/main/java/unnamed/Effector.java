package unnamed;

/** Builds a component's effect renderable from its four ids (SceneObjectDef.getRenderable). */
public class Effector {

    static EffectRenderable createRenderable(int type, int plane, int x, int y, EmitterStore emitters, EffectorStore effectors, int dummy) {
        try {
            return new EffectRenderable(type, plane, x, y, emitters, effectors);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Effector.createRenderable(" + ')');
        }
    }
}
