/*
 * A linked node whose paging, dirty, position, data, name and two SceneObjectDef links are plain
 * fields; its one static method returns CacheDirectory.directory's absolute path.
 */
package unnamed;

public class CacheFileRecord extends LinkedNode {

	public int pageCount;

	public boolean dirty;

	public int position;

	public Object[] data;

	public SceneObjectDef primaryNode;

	int state;

	public SceneObjectDef secondaryNode;

	public int flags;

	public int index;

	public String name;

	public int hash;

	public static String getCacheDirectoryPath(int dummy) {
		try {
			return CacheDirectory.directory.getAbsolutePath();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajs.n(" + ')');
		}
	}
}
