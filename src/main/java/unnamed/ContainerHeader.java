package unnamed;

/**
 * Reads the header at the front of a container: one byte naming the compression kind, the stored
 * length as an int, and for a compressed kind the unpacked length as a second int. The buffer is
 * left positioned at the payload.
 */
public class ContainerHeader {
	final PacketBuffer buffer;

	ContainerHeader(PacketBuffer buffer) {
		try {
			this.buffer = buffer;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ContainerHeader.<init>(" + ')');
		}
	}

	/**
	 * An id that no kind carries gives null, which the decoders refuse.
	 */
	CompressionType readCompressionType(int unused) {
		try {
			return CompressionType.forId(this.buffer.readUnsignedByte((byte) 5));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ContainerHeader.readCompressionType(" + ')');
		}
	}

	int readLength(byte unused) {
		try {
			return this.buffer.readInt(-95516070);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ContainerHeader.readLength(" + ')');
		}
	}

	int readDecompressedLength(int unused) {
		try {
			return this.buffer.readInt(-95516070);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ContainerHeader.readDecompressedLength(" + ')');
		}
	}

	// op 1012 (GameView.renderFrame)'s step on the active component (a static parked under this name); no op on a
	// popped component id calls a twin: a component op step the program does not carry. Like hv's default case for an
	// opcode the program does not carry, it does not run.
	static void handleEntry(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
