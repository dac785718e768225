package unnamed;

// ParamTable.readField's name (opcodes 1/2: the key and value type codes, one byte each, given to
// ModelData2.fromCode(char, byte)) for the byte-to-character decoding CharWidthTable.readChunk reads its key chars
// with: EntityRenderer.decodeCharacter.
public class ObjectBody {

	static char decode(byte value, int dummy) {
		return EntityRenderer.decodeCharacter(value, dummy);
	}
}
