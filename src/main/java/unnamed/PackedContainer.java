// part render: members added by gl
package unnamed;

/** A device object that can be given back: at once (destroy) or as its owner disposes of it (dispose). */
public interface PackedContainer {
	void destroy();

	void dispose();
}
