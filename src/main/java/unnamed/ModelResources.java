package unnamed;

// The model archive the environment nodes load their sky model from (SceneNode.loadModel);
// SceneNode.bindContext sets it (ViewManager.init hands in Archives.definitionArchive).
public class ModelResources {
	static FileStore archive;
}
