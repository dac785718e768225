/*
 * Loads the file tied to Tier3.TIER_EIGHT from a FileStore and, if it exists, decodes its opcode
 * stream into the model field. A static helper also writes a palette entry into a script int
 * stack.
 */
package unnamed;

public class ModelDefinition2 {

	public Value model;

	/**
	 * Opcode 0 ends the loop and opcode 1 decodes a record into model. Any other opcode consumes
	 * only its own byte, and a repeated opcode 1 overwrites the earlier model.
	 */
	void decodeAll(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 113);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				model = NodeIterator2.decodeRecord(buffer, 1026016612);
			}
		}
	}

	void decodeWrapped(PacketBuffer buffer, short unused) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) 11);
				if (opcode == 0) {
					return;
				}
				if (opcode == 1) {
					model = NodeIterator2.decodeRecord(buffer, 383090228);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wn.t(" + ')');
		}
	}

	public ModelDefinition2(FileStore store) {
		try {
			byte[] data = store.lookupFileData(-2082684943 * Tier3.TIER_EIGHT.value, -111923655);
			// A missing file leaves model null.
			if (null != data) {
				decodeWrapped(new PacketBuffer(data), (short) 4402);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wn.<init>(" + ')');
		}
	}

	/**
	 * When paletteShorts exists and sharedCount is below cacheCounter, this moves sharedCount and
	 * writes the entry at the resulting position masked with 65535, so a stored short of -1
	 * becomes 65535. Otherwise it writes -1, a value the masked path can never produce.
	 */
	static final void pushCharAt(ScriptContext2 ctx, byte unused) {
		try {
			if (ClientConstants.paletteShorts != null && ModelTransform.sharedCount * 673772487 < LocTemplate.cacheCounter * 939068291) {
				ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = ClientConstants.paletteShorts[(ModelTransform.sharedCount -= 1784226313) * 673772487 - 1] & 65535;
			} else {
				ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -1;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "wn.aev(" + ')');
		}
	}
}
