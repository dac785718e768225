/*
 * An AbstractState whose index and length hooks return 127 and whose readState and readFlag return
 * 1; every write hook stores into state. clampValue puts state back to 127 when it reads below 0
 * or above MAX_LEVEL. sendChatMessage builds one XTEA-encrypted string packet and sends it over
 * the client connection.
 */
package unnamed;

public class ValueSlider extends AbstractState {

	static final int ZERO = 0;
	static final int MAX_LEVEL = 255;

	public ValueSlider(int initialValue, SceneState scene) {
		super(initialValue, scene);

	}

	public ValueSlider(SceneState scene) {
		super(scene);

	}

	@Override
	void writeLength(int newValue) {
		this.state = newValue * -1594538169;

	}

	@Override
	void writeState(int newValue, byte dummy) {
		try {
			this.state = newValue * -1594538169;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"ams.j(" + ')');
		}
	}

	public int getValue(byte dummy) {
		try {
			return state * -1318047113;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"ams.c(" + ')');
		}
	}

	@Override
	int readState(int key, int dummy) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"ams.n(" + ')');
		}
	}

	@Override
	int getLength() {
		return 127;
	}

	@Override
	int readIndex(int dummy) {
		try {
			return 127;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"ams.t(" + ')');
		}
	}

	@Override
	int readFlag(int dummy) {
		return ZERO + 1;
	}

	@Override
	int getIndex() {
		return 127;
	}

	@Override
	void writeValue(int newValue) {
		this.state = newValue * -1594538169;

	}

	public void clampValue(byte dummy) {
		try {
			// The range is inclusive, so 255 is kept, while 256 or -1 becomes 127.
			if (state * -1318047113 < ZERO || state * -1318047113 > MAX_LEVEL) {
				state = readIndex(-879360961) * -1594538169;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"ams.a(" + ')');
		}
	}

	public int getPosition() {
		return state * -1318047113;
	}

	public int getLength2() {
		return state * -1318047113;
	}

	public static void sendChatMessage(String message, int dummy) {
		try {
			// The message is sent only in client state 14; in any other state it is dropped
			// without error.
			if (client.clientState * 175711435 != 14) {
				return;
			}

			PooledRequest request = PooledRequest.createWithCache(Category2.kind95, client.connection.sink,
					-2077084400);
			// A leading zero byte goes out first. After encryption, writeByteBackward is given the
			// byte count from start to the final position.
			request.nodeCache.writeByte(0, (byte) 37);
			int start = request.nodeCache.position * -185904669;
			request.nodeCache.writeCStringChecked(message, -1936289654);
			request.nodeCache.position += 1220108941;
			// Only the bytes from start to the current position are encrypted, so the leading byte
			// written before start stays plain.
			request.nodeCache.encryptXtea(SessionManager.xteaKey, start,
					request.nodeCache.position * -185904669, 0xFF00FF);
			request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - start,
					(byte) 108);
			client.connection.transferNode(request, 1625848242);
			FrameTimer.phase = IntTag.MINUS_THREE;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"ams.g(" + ')');
		}
	}

	/** getValue under the names the volume sources use (each divides it by 255). */
	public int read(byte dummy) {
		return this.getValue(dummy);
	}

	public int redChannel(byte dummy) {
		return this.getValue(dummy);
	}
}
