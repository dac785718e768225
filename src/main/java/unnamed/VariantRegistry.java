package unnamed;

/**
 * The table a var definition's default-variant byte is looked up in (BaseDefinition, opcode 1):
 * the Variant constants, found by id with KeyPair.findById.
 */
public class VariantRegistry {

	static Variant[] lookupVariant(int dummy) {
		return Variant.valuesCustom();
	}

	// The model a reset environment frame keeps (TransformFrame.reset, beside
	// Notifier2.defaultMaterial); none unless set.
	static SceneNode defaultSprite;

	// ButtonWidget's owner: the scene object the button's client script runs on (null: no script runs). Nothing constructs a
	// ButtonWidget or gives its owner one.
	SceneObject2 sceneObject;

	SceneObject2 getSceneObject(int dummy) {
		return this.sceneObject;
	}
}
