package unnamed;

/**
 * The configuration a renderer is built with: the file store its environment data is read from.
 */
public class RenderConfig {
	final FileStore store;

	public RenderConfig(FileStore store) {
		this.store = store;
	}
}
