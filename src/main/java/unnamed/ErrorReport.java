/*
 * Carries an error report made of a source entity, a label, a code and a throwable's message, and
 * serializes it as one kind43 packet on the game connection. execute and send write the same
 * fields in the same order: the source id as a byte, the label, the code as an int, the platform
 * description, then a presence byte and a message of at most 100 characters. The packet's size is
 * filled in after all fields are written. Static script operations alongside push or pop values on
 * a ScriptContext2 stack.
 */
package unnamed;

public class ErrorReport implements PacketTask {

	final IdEntity source;
	final int code;
	final String label;
	final String message;

	ErrorReport(IdEntity source, String label, int code, Throwable message) {
		try {
			this.source = source;
			this.label = label;
			this.code = -2061182107 * code;
			// Only the message string is kept, not the throwable. A null throwable, or one whose
			// getMessage returns null, leaves message null, which is later encoded as a lone 0
			// flag byte.
			if (null != message) {
				this.message = message.getMessage();
			} else {
				this.message = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ug.<init>(" + ')');
		}
	}

	@Override
	public void execute(int dummy) {
		try {
			// Produces the same packet as send; only this copy wraps runtime failures with
			// ErrorWrapper.
			PooledRequest request = PooledRequest.createWithCache(Category2.kind43, client.gameConnection.sink, -2137068688);
			// Reserve one byte for the payload size, written once the payload is complete.
			int start = (request.nodeCache.position += 2015001547) * -185904669;
			request.nodeCache.writeByte(this.source.getId(), (byte) 34);
			request.nodeCache.writeCStringChecked(this.label, -1936289654);
			request.nodeCache.writeInt(this.code * 814341741, (byte) -68);
			request.nodeCache.writeCStringChecked(SystemInfo.platformDescription, -1936289654);
			// A flag byte of 1 precedes the message text, and a 0 stands alone when there is none,
			// so an absent message stays distinct from an empty one.
			if (null != this.message) {
				request.nodeCache.writeByte(1, (byte) 42);
				String text = this.message;
				// Longer texts are cut, e.g. a 150-character message sends only its first 100
				// characters; shorter ones go out whole.
				if (text.length() > 100) {
					text = text.substring(0, 100);
				}

				request.nodeCache.writeCStringChecked(text, -1936289654);
			} else {
				request.nodeCache.writeByte(0, (byte) -62);
			}

			// The back-filled value is the number of bytes written since start, covering every
			// field from the source id through the message.
			request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - start, (byte) 44);
			client.gameConnection.transferNode(request, 1058447984);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ug.t(" + ')');
		}
	}

	@Override
	public void send() {
		PooledRequest request = PooledRequest.createWithCache(Category2.kind43, client.gameConnection.sink, -1932937984);
		// Reserve one byte for the payload size, written once the payload is complete.
		int start = (request.nodeCache.position += 2015001547) * -185904669;
		request.nodeCache.writeByte(this.source.getId(), (byte) -43);
		request.nodeCache.writeCStringChecked(this.label, -1936289654);
		request.nodeCache.writeInt(this.code * 814341741, (byte) -18);
		request.nodeCache.writeCStringChecked(SystemInfo.platformDescription, -1936289654);
		if (null != this.message) {
			request.nodeCache.writeByte(1, (byte) -25);
			String text = this.message;
			if (text.length() > 100) {
				text = text.substring(0, 100);
			}

			request.nodeCache.writeCStringChecked(text, -1936289654);
		} else {
			request.nodeCache.writeByte(0, (byte) 18);
		}

		request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - start, (byte) 101);
		client.gameConnection.transferNode(request, 466581935);
	}

	static void pushDefaultValue(ScriptContext2 context, int dummy) {
		try {
			// Reads nothing from the stack; it only pushes the int returned by
			// StateKind.requestLiveStreams.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = StateKind.requestLiveStreams(1860279482);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ug.v(" + ')');
		}
	}

	static final void spawnProjectile(ScriptContext2 context, int dummy) {
		try {
			context.intSp -= -577899301;
			// The three values are a mode id, a raw value and a duration in milliseconds.
			int typeId = context.intStack[context.intSp * 717927929];
			int rawValue = context.intStack[717927929 * context.intSp + 1];
			int millis = context.intStack[2 + context.intSp * 717927929];
			Mode mode = EnumCodec.decode(typeId, -2012620273);
			float value = (float) rawValue;
			// Only these three modes convert the raw value with IntTrigTable.toRadians; every
			// other mode uses it as a plain float.
			if (mode == Mode.THIRD || Mode.FOURTH == mode || Mode.FIFTH == mode) {
				value = IntTrigTable.toRadians(rawValue);
			}

			// The duration becomes seconds, e.g. 1500 ms gives 1.5f. The id is drawn from the
			// shared buffer before the transform is added to that buffer.
			WobbleTransform transform = new WobbleTransform(MapScene.sharedBuffer.nextId((byte) 77), mode, value, (float) millis / 1000.0F);
			MapScene.sharedBuffer.add(transform, 1348591420);
			// Pushes the new transform's code so the script can refer to the transform.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = transform.code * 811527563;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ug.alg(" + ')');
		}
	}

	static final void cancelSpell(ScriptContext2 context, int dummy) {
		try {
			// Stores the popped int in the shared scriptOption setting, then calls
			// loadConfigStream once the value is set.
			ScriptOps7.sharedState
					.setValue(ScriptOps7.sharedState.scriptOption, context.intStack[(context.intSp -= 1239022665) * 717927929], 1690074736);
			TileRegion.loadConfigStream(2138300996);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ug.apg(" + ')');
		}
	}
}
