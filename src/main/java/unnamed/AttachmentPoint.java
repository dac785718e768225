package unnamed;

/**
 * A texture's pixel format: which channels a texel holds and how many there are. The channel
 * count is stored multiplied by a constant and read back as components * 427009899.
 */
public class AttachmentPoint {
	/** One channel (luminance). */
	public static final AttachmentPoint COLOR = new AttachmentPoint(1);
	/** One channel (alpha). */
	public static final AttachmentPoint COLOR_ALT = new AttachmentPoint(1);
	/** Luminance and alpha. */
	public static final AttachmentPoint TWO_CHANNEL = new AttachmentPoint(2);
	public static final AttachmentPoint RGBA = new AttachmentPoint(4);
	public static final AttachmentPoint DEPTH = new AttachmentPoint(1);
	public final int components;

	AttachmentPoint(int components) {
		try {
			this.components = components * -534753981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "AttachmentPoint.<init>(" + ')');
		}
	}
}
