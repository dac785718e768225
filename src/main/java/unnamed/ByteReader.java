package unnamed;

// NetworkScripts' name for the glyph-file decoding its three decode methods hand the renderer's font
// builder (createRichText takes BaseBitmap[]): SpriteFactory2.decodeFrames, the frames of one sprite file's bytes.
public class ByteReader {

	static BaseBitmap[] create(byte[] data) {
		return SpriteFactory2.decodeFrames(data);
	}
}
