package unnamed;

// part cache: members added by core/cache/audio (the base-37 name alphabet that
// ClassLoaderUtil.decodeBase37Name and CharSequenceUtil.encodeBase37 share).
public class ChatSender {

	/** Digit value -> character: 0 is the underscore (a space in a name), then a-z, then 0-9. */
	static final char[] nameChars = { '_', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o',
			'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
}
