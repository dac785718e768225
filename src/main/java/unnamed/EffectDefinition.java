package unnamed;

/**
 * A spot animation: the model drawn on an actor's effect slot and the sequence it plays there.
 * Read from the cache as opcodes until 0: 1 the model id (unsigned short), 2 the sequence id
 * (unsigned short, 65535 for none), 3 replayable, 4 resetsOnMove. No file shows this layout; it is
 * the plainest one that the fields the callers read fit. Loaded through ProgressCounter into
 * CacheKey.sharedTable.
 */
public class EffectDefinition implements Codec {
	final int id;
	final ProgressCounter loader;
	int modelId = -1;
	// The sequence it plays, stored as id * 475107865; read back through 916695593.
	public int sequenceId = -475107865;
	// A repeated request leaves it running or restarts it, by its sequence's restart mode.
	public boolean replayable;
	// Stopped when its actor starts to move and the sequence allows interruption.
	public boolean resetsOnMove;

	EffectDefinition(int id, ProgressCounter loader) {
		this.id = id;
		this.loader = loader;
	}

	@Override
	public void decode(PacketBuffer buffer, byte dummy) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) -1);
				if (opcode == 0) {
					return;
				}
				if (opcode == 1) {
					this.modelId = buffer.readUnsignedShort(-1);
				} else if (opcode == 2) {
					int sequence = buffer.readUnsignedShort(-1);
					this.sequenceId = (sequence == 65535 ? -1 : sequence) * 475107865;
				} else if (opcode == 3) {
					this.replayable = true;
				} else if (opcode == 4) {
					this.resetsOnMove = true;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EffectDefinition.decode(" + ')');
		}
	}

	@Override
	public void init(int dummy) {
	}

	/**
	 * Whether its model's data is in the model store (no model counts as loaded).
	 */
	public boolean isLoaded(byte dummy) {
		try {
			return this.modelId == -1 || this.loader.owner.isFileReady(this.modelId, 0, -1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EffectDefinition.isLoaded(" + ')');
		}
	}
}
