package unnamed;

/** The store of the models SceneObjectDef builds its model from; set by SceneObjectDef.initArchives. */
public class ModelStore {
	static FileStore archive;
}
