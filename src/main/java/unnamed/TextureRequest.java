package unnamed;

// The request ComponentData.changeClientState keeps only while the client is in state 17 (handle; released and
// dropped on any other state). Nothing makes one: handle stays null.
public class TextureRequest {
	static TextureRequest handle;

	/** What the request holds (nothing known sets it). */
	Object resource;

	void release(int dummy) {
		this.resource = null;
	}
}
