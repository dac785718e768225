package unnamed;

/**
 * ModelData3 (a loc's customisation: its model ids, recolours and retextures) under the name some
 * files use: ScriptOpcodes builds one with ModelData3's four arguments, SceneActor and
 * SceneModelObject hand it to EntityRenderer.assignListener(ModelData3, byte), and
 * getActiveWorld is ModelData3's. ModelData3 is the class; this name adds nothing.
 */
public class BufferFactory extends ModelData3 {

    public BufferFactory(long modelId, int[] indices, short[] colors, short[] alphas) {
        super(modelId, indices, colors, alphas);
    }
}
