/*
 * Declares a file store's operations: name and path checks, state queries (ready, empty, open),
 * and removal, deletion and writing of entries, which report failure by throwing CacheIoException.
 */
package unnamed;

/**
 * Store operations. Remove, delete and write report failure through CacheIoException.
 */
public interface FileStore2
{
	 boolean hasEntry(String name, int dummy);


	public abstract void removeEntry(String filename) throws CacheIoException;

	public abstract boolean isReady( byte dummy);

	public abstract boolean isEmpty();

	public abstract void deleteEntry(String filename) throws CacheIoException;

	public abstract boolean containsEntry(String filename);

	public abstract boolean isValid(String filePath);

	public abstract void writeEntry(String string, byte dummy) throws CacheIoException;

	public abstract boolean isOpen();
}
