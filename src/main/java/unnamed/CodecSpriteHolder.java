package unnamed;

/**
 * The sprite holder an actor is built with (AbstractActor's constructor): it keeps the record codec
 * the actor was created from, and the values kept over it (SpriteHolder is the var store).
 */
public class CodecSpriteHolder extends SpriteHolder {

	final AbstractRecordCodec codec;

	CodecSpriteHolder(AbstractRecordCodec codec) {
		super(codec);
		try {
			this.codec = codec;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CodecSpriteHolder.<init>(" + ')');
		}
	}
}
