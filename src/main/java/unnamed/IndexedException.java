package unnamed;

/**
 * Thrown by a renderer when presenting a frame fails (Renderer.present); the caller logs the
 * message and keeps running.
 */
public class IndexedException extends Exception {

	public IndexedException(String message) {
		super(message);
	}
}
