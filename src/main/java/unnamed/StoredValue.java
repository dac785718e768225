package unnamed;

/**
 * process, finish and execute perform the same insert-or-update into ByteCodec.pool.
 */
public class StoredValue extends Widget {

	final int value;
	final long key;

	// Updates the stored value under the key, creating the entry if it is absent.
	@Override
	public void process(byte b) {
		try {
			IntValue entry = (IntValue) WorldLoader.pool.get(-8008741564238447811L * this.key);
			if(null != entry) {
				// An existing entry is updated in place rather than replaced.
				entry.value = this.value * 2121409895;
			} else {
				WorldLoader.pool.put(new IntValue(this.value * 1765119005), this.key * -8008741564238447811L);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afk.n(" + ')');
		}
	}

	StoredValue(PacketBuffer stream, boolean highBit) {
		super(stream);

		try {
			// The id is masked to 32 bits so a negative id does not fill the upper 32 bits before
			// the high-bit OR. For example, id 5 with the flag gives 4294967301.
			int id = stream.readInt(-424499068);
			// The flag places the key in a separate range above 32 bits.
			if(highBit) {
				this.key = (4294967296L | ((long) id & 0xFFFFFFFFL)) * 5817088381825905685L;
			} else {
				this.key = (long) id * 5817088381825905685L;
			}

			// The value byte follows the id in the stream.
			this.value = stream.readByte(-1347935924) * 1716375093;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afk.<init>(" + ')');
		}
	}

	@Override
	public void finish() {
		IntValue entry = (IntValue) WorldLoader.pool.get(-8008741564238447811L * this.key);
		if(null != entry) {
			entry.value = this.value * 2121409895;
		} else {
			WorldLoader.pool.put(new IntValue(this.value * 1765119005), this.key * -8008741564238447811L);
		}

	}

	@Override
	public void execute() {
		IntValue entry = (IntValue) WorldLoader.pool.get(-8008741564238447811L * this.key);
		if(null != entry) {
			entry.value = this.value * 2121409895;
		} else {
			WorldLoader.pool.put(new IntValue(this.value * 1765119005), this.key * -8008741564238447811L);
		}

	}
}
