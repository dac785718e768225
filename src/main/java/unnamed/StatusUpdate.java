/*
 * A Widget decoded from a PacketBuffer as a 16-bit duration and a packed 32-bit colour, which
 * starts a screen fade on client when run. finish, process and execute do identical work. They
 * copy the current client fade components into four static fields, set the fade window from
 * client.cycle to cycle plus delta, then unpack the new target colour into
 * client.fadeAlpha/Red/Green/Blue. A static helper queues a scene definition's event handler on
 * client.scriptEvents.
 */
package unnamed;

public class StatusUpdate extends Widget {
	@Override
	public void finish() {
		client.fadeStartCycle = client.cycle * -1382192057;
		client.fadeEndCycle = 670933471 * (client.cycle + 915030283 * this.delta);
		// The current components must be copied out before the lines below overwrite them;
		// otherwise the saved start colour would equal the target.
		ChatRegistry.previousFadeAlpha = client.fadeAlpha * 124468687;
		ChatInput.instanceCount = client.fadeRed * 1244620627;
		EventQueue2.sharedCounter = client.fadeGreen * -1435542851;
		FadeState.previousBlue = client.fadeBlue * -1038841561;
		// Unsigned shifts split the packed int into four bytes: alpha from bits 24-31, red from
		// 16-23, green from 8-15, blue from 0-7. For example, 0x80FF4000 gives alpha 128, red 255,
		// green 64, blue 0; >>> keeps an alpha of 128 or more from sign-extending.
		client.fadeAlpha = (this.packedColor * -1380646651 >>> 24) * -1151932667;
		client.fadeRed = (this.packedColor * -1380646651 >>> 16 & 255) * -990792247;
		client.fadeGreen = (this.packedColor * -1380646651 >>> 8 & 255) * 1585547109;
		client.fadeBlue = (this.packedColor * -1380646651 & 255) * -1434318015;
	}

	@Override
	public void process(byte dummy) {
		try {
			client.fadeStartCycle = client.cycle * -1382192057;
			client.fadeEndCycle = 670933471 * (client.cycle + 915030283 * this.delta);
			ChatRegistry.previousFadeAlpha = client.fadeAlpha * 124468687;
			ChatInput.instanceCount = client.fadeRed * 1244620627;
			EventQueue2.sharedCounter = client.fadeGreen * -1435542851;
			FadeState.previousBlue = client.fadeBlue * -1038841561;
			client.fadeAlpha = (this.packedColor * -1380646651 >>> 24) * -1151932667;
			client.fadeRed = (this.packedColor * -1380646651 >>> 16 & 255) * -990792247;
			client.fadeGreen = (this.packedColor * -1380646651 >>> 8 & 255) * 1585547109;
			client.fadeBlue = (this.packedColor * -1380646651 & 255) * -1434318015;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afx.n(" + ')');
		}
	}

	StatusUpdate(PacketBuffer buffer) {
		super(buffer);
		try {
			// delta is added to client.cycle, so it is a cycle count from 0 to 65535. The two
			// reads must stay in packet order: short first, then int.
			this.delta = buffer.readUnsignedShort(-702570475) * 728990371;
			this.packedColor = buffer.readInt(-1064251249) * 2034803661;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afx.<init>(" + ')');
		}
	}

	@Override
	public void execute() {
		client.fadeStartCycle = client.cycle * -1382192057;
		client.fadeEndCycle = 670933471 * (client.cycle + 915030283 * this.delta);
		ChatRegistry.previousFadeAlpha = client.fadeAlpha * 124468687;
		ChatInput.instanceCount = client.fadeRed * 1244620627;
		EventQueue2.sharedCounter = client.fadeGreen * -1435542851;
		FadeState.previousBlue = client.fadeBlue * -1038841561;
		client.fadeAlpha = (this.packedColor * -1380646651 >>> 24) * -1151932667;
		client.fadeRed = (this.packedColor * -1380646651 >>> 16 & 255) * -990792247;
		client.fadeGreen = (this.packedColor * -1380646651 >>> 8 & 255) * 1585547109;
		client.fadeBlue = (this.packedColor * -1380646651 & 255) * -1434318015;
	}

	static final void queueEvent(SceneObjectDef definition, ScriptContext2 state, byte dummy) {
		try {
			// Once the state's cursor value reaches 10, a RuntimeException is thrown, which the
			// catch wraps. A definition without an eventHandler queues nothing.
			if (state.cursor * 1020388427 >= 10) {
				throw new RuntimeException();
			} else if (null != definition.eventHandler) {
				CacheFileRecord record = new CacheFileRecord();
				record.primaryNode = definition;
				record.data = definition.eventHandler;
				// The record keeps the definition, its handler, and a value derived from the
				// current cursor.
				record.state = state.cursor * -2059654745 + 688168597;
				client.scriptEvents.insertBefore(record, (byte) -97);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afx.qq(" + ')');
		}
	}

	final int delta;
	final int packedColor;
}
