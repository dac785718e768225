package unnamed;

/**
 * A device object that can be given back: at once (destroy) or as its owner disposes of it
 * (dispose). The files name the pair two ways here: destroy/dispose (GraphicsResource, the D3D
 * shader program) and releaseNow/release (DrawTarget, IndexBuffer); DrawCommand adds the GL shader
 * program's unload. Each default reaches the other name of its pair, so an implementation writes
 * one name of each pair.
 */
public interface PackedContainer {
	default void destroy() {
		this.releaseNow();
	}

	default void releaseNow() {
		this.destroy();
	}

	default void dispose() {
		this.release();
	}

	default void release() {
		this.dispose();
	}
}
