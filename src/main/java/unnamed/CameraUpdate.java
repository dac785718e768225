/*
 * Decodes a camera update from a packet buffer and applies it. The constructor reads five unsigned
 * shorts. Each of the three overridden entry points sets the viewport from position and height,
 * then sets the camera from pitch and yaw, then raises client.cameraUpdated. Two static helpers
 * sit alongside: one rewrites an id on the script int stack from a cached definition, and the
 * other either queues a blocked-access entry or resets world and selection, depending on a
 * setting.
 */
package unnamed;

public class CameraUpdate extends Widget {

	final int yaw;
	final int y;
	final int height;
	final int pitch;
	final int x;


	@Override
	public void process(byte dummy) {
		try {
			// The argument order is x, height, y, not the field read order. The same call appears
			// in finish and execute, so all three entry points leave the camera in the same state.
			ViewportState.applyViewport(this.x * -140411473, this.height * 1948349625, this.y * -2063259173, 100, 100, false, (byte) 28);
			hv.setCamera(this.pitch * -1972420523, this.yaw * -2027740703, 0, -2096573873);
			client.cameraUpdated = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aei.n(" + ')');
		}

	}


	@Override
	public void finish() {
		ViewportState.applyViewport(this.x * -140411473, this.height * 1948349625, this.y * -2063259173, 100, 100, false, (byte) -16);
		hv.setCamera(this.pitch * -1972420523, this.yaw * -2027740703, 0, -2068962766);
		client.cameraUpdated = true;
	}


	CameraUpdate(PacketBuffer buffer) {
		super(buffer);

		try {
			// Fields are read in wire order: x, y, height, pitch, yaw. Reordering these lines
			// changes which value each field receives.
			this.x = buffer.readUnsignedShort(472156555) * -1434060465;
			this.y = buffer.readUnsignedShort(-1239663395) * 521710163;
			this.height = buffer.readUnsignedShort(-214766188) * -998616695;
			this.pitch = buffer.readUnsignedShort(-1731380136) * 1553186045;
			this.yaw = buffer.readUnsignedShort(54813882) * -1030692319;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aei.<init>(" + ')');
		}

	}


	@Override
	public void execute() {
		ViewportState.applyViewport(this.x * -140411473, this.height * 1948349625, this.y * -2063259173, 100, 100, false, (byte) 93);
		hv.setCamera(this.pitch * -1972420523, this.yaw * -2027740703, 0, -2102270983);
		client.cameraUpdated = true;
	}


	// Pushes the linked frame id when the object has no animation of its own, else the id itself.
	static final void pushLinkedId(ScriptContext2 context, int dummy) {
		try {
			// Pops the id. The later push uses the same step on intSp, so the stack depth ends
			// unchanged: one id in, one id out.
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.get(id, 1999002728);
			// Example: animD -1 with animDFrame 7 pushes 7. With animD 3, or with animDFrame -1,
			// the original id is pushed back.
			if (-1 == definition.animD * 1509129727 && 1513779459 * definition.animDFrame >= 0) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = definition.animDFrame * 1513779459;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = id;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aei.aed(" + ')');
		}
	}


	static void applyMode(byte dummy) {
		try {
			// A setting value of 1 only queues a BLOCKED entry and leaves the world untouched. Any
			// other value resets the world first and then the selection.
			if (ClientSettings2.settings.poolTable.getValue(-740804623) == 1) {
				SceneHelper.keyMap.push(new ScriptBuffer(AccessMode.BLOCKED, null), 858427788);
			} else {
				client.world.reset(2016078152);
				PlayerState.resetSelection(-111142549);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aei.f(" + ')');
		}
	}
}
