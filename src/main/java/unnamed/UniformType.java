package unnamed;

/**
 * The kind of a shader uniform as a shader declaration lists it (FieldDecoder.kind, read by its
 * index in values()): how many floats it takes and how. ARRAY is an array whose element kind
 * follows (FieldDecoder.typeParam). typeId is stored multiplied by a constant and read back as
 * typeId * 2114174033; the Direct3D program sizes its constant registers by it.
 */
public enum UniformType {
	FLOAT(11), FLOAT2(51), FLOAT3(65), FLOAT4(74), MATRIX4X4(0), MATRIX4X2(4), SCALAR(75), ARRAY(1);

	final int typeId;

	UniformType(int typeId) {
		this.typeId = typeId * -1905849167;
	}
}
