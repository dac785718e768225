package unnamed;

/** Which groups of the component store are loaded (SceneObjectDef.initArchives sizes it, the group loaders set it). */
public class GroupFlags {
	static boolean[] loaded;
}
