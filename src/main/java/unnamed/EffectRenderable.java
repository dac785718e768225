package unnamed;

/**
 * What a component's four effect ids (SceneObjectDef.locType, locPlane, locTileXB, locTileY) make,
 * cached by SceneObjectDef.getRenderable under the four ids. Nothing draws one or shows how the
 * ids are resolved; it keeps the ids and the two stores they are looked up in
 * (Effector.createRenderable).
 */
public class EffectRenderable {
    final int type;
    final int plane;
    final int x;
    final int y;
    final EmitterStore emitters;
    final EffectorStore effectors;

    EffectRenderable(int type, int plane, int x, int y, EmitterStore emitters, EffectorStore effectors) {
        this.type = type;
        this.plane = plane;
        this.x = x;
        this.y = y;
        this.emitters = emitters;
        this.effectors = effectors;
    }
}
