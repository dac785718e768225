package unnamed;

/** The store of the interface components (SceneObjectDef groups); set by SceneObjectDef.initArchives. */
public class ComponentStore {
	static FileStore archive;
}
