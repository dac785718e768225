/*
 * Declares id-based lookups: models, animations and frames return ComponentDecoder, while sprites,
 * textures and texture regions, also keyed by VarType, return BaseDefinition.
 */
package unnamed;

public interface ResourceProvider {

    ComponentDecoder getModel(int id);

    ComponentDecoder loadModel(int id, byte unused);


    BaseDefinition getSprite(VarType type, int id);

    BaseDefinition getTexture(VarType type, int id);

    BaseDefinition getTextureRegion(VarType type, int id, int region);

    ComponentDecoder getAnimation(int id);

    ComponentDecoder getFrame(int id);
}
