package unnamed;

import org.bouncycastle.crypto.digests.WhirlpoolDigest;

/**
 * The 64-byte Whirlpool digest that Priority.computeHash takes of a data span, through the
 * Bouncy Castle implementation. update counts its input in bits, as the callers pass it.
 */
public class HashState {
	final WhirlpoolDigest digest = new WhirlpoolDigest();

	void reset(byte dummy) {
		try {
			this.digest.reset();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "HashState.reset(" + ')');
		}
	}

	void update(byte[] data, long bits) {
		try {
			this.digest.update(data, 0, (int) (bits >>> 3));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "HashState.update(" + ')');
		}
	}

	void finish(byte[] out, int offset, int dummy) {
		try {
			this.digest.doFinal(out, offset);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "HashState.finish(" + ')');
		}
	}
}
