package unnamed;

/** The store of the sprites SceneObjectDef draws; set by SceneObjectDef.initArchives. */
public class SpriteStore {
	static FileStore archive;
}
