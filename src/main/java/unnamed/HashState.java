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

	// VarBinder's roof option 3 (option 2 is BitBuffer.applyMode, the camera-to-player pass). Plainest form
	// (inference, no twin in any file): every roofed tile of the level being drawn (bit 4 of its settings, the bit the
	// option-2 pass looks for) is stamped on that level and the ones above with this frame's mark, which flips between 1
	// and -1 (client.flashOn) as VarBinder's flashState does in this option, so the scene draw hides all roofs; a tile
	// stamped in an earlier frame and no longer roofed keeps the other mark and is drawn.
	static void applyAltMode(byte dummy) {
		try {
			client.flashOn = !client.flashOn;
			byte stamp = (byte) (client.flashOn ? 1 : -1);
			byte[][][] stamps = client.world.getTileData(dummy);
			byte[][][] settings = client.world.getCollisionMap((byte) 0).flags;
			int level = SlotTrigger.sceneLimit * 1926870089;
			for (int x = 0; x < stamps[0].length && x < settings[level].length; x++) {
				for (int y = 0; y < stamps[0][x].length && y < settings[level][x].length; y++) {
					if ((settings[level][x][y] & 0x4) != 0) {
						for (int plane = level; plane < stamps.length; plane++) {
							stamps[plane][x][y] = stamp;
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "HashState.applyAltMode(" + ')');
		}
	}
}
