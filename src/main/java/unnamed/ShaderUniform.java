package unnamed;

/**
 * A uniform that a program manager's shaders share, by name: its declaration, and its location in
 * each program of the manager (by program index). The OpenGL manager asks GL for the locations
 * (ShaderUniformCache); the Direct3D one takes the constant slots that the declaration lists
 * (TextureSlotLookup).
 */
public abstract class ShaderUniform {
	final FieldDecoder decoder;

	ShaderUniform(FieldDecoder decoder) {
		this.decoder = decoder;
	}

	/** The uniform's name in the shader source. */
	String getName(int dummy) {
		return this.decoder.label;
	}

	/** The declared kind. */
	UniformType getType(int dummy) {
		return this.decoder.kind;
	}

	/** For an ARRAY, the kind of its elements. */
	UniformType getElementType(int dummy) {
		return this.decoder.typeParam;
	}

	/** For an ARRAY, how many elements it has. */
	int getElementCount(byte dummy) {
		return this.decoder.extra * -959672099;
	}

	/** Finds the location in the program at index; false when that program does not use it. */
	public abstract boolean loadLocation(int index);

	public abstract boolean initLocation(int index);

	/** The location in the program at index; -1 when that program does not use it. */
	public abstract int getLocation(int index);

	public abstract int locationAt(int index);

	public abstract int lookupLocation(int index);

	public abstract int findLocation(int index);
}
