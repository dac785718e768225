/*
 * A widget read from a packet stream that sets a track value in ScriptOps4.cache from its stored
 * id and parameter each time execute, finish or process runs. The static helpers include a script
 * op that replaces the top stack int with an ObjectConfig threshold, a CRC-32 over a byte range,
 * and a step that moves an actor toward its target point.
 */
package unnamed;

public class TrackPlayer extends Widget {

	final int trackParam;
	final int trackId;

	TrackPlayer(PacketBuffer stream) {
		super(stream);

		try {
			// Stream order is an int id followed by a short parameter.
			this.trackId = stream.readInt(-421582019) * -1996411879;
			this.trackParam = stream.readShort((byte) 115) * -238445155;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afm.<init>(" + ')');
		}
	}

	@Override
	public void process(byte b) {
		try {
			ScriptOps4.cache.setTrackValue(-2008190935 * this.trackId, this.trackParam * -223031115, 253150651);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afm.n(" + ')');
		}
	}

	@Override
	public void execute() {
		ScriptOps4.cache.setTrackValue(-2008190935 * this.trackId, this.trackParam * -223031115, 611128350);
	}

	@Override
	public void finish() {
		ScriptOps4.cache.setTrackValue(-2008190935 * this.trackId, this.trackParam * -223031115, 220309966);
	}

	static void readFieldValue(ScriptContext2 state, int dummy) {
		try {
			// Reads and writes the same top slot, so stack depth is unchanged: the id on top is
			// replaced by the threshold of the entry it names.
			state.intStack[state.intSp * 717927929 - 1] = 2045043393 * ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[state.intSp * 717927929 - 1], -1140539102)).threshold;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afm.m(" + ')');
		}
	}

	// Reflected CRC-32 over bytes [start, end).
	static int computeCrc32(byte[] data, int start, int end, byte dummy) {
		try {
			// The register starts as all ones and is inverted on return. When start equals end the
			// loop is skipped and the result is ~(-1), which is 0.
			int crc = -1;

			for(int position = start; position < end; ++position) {
				// The low byte of crc XOR the data byte picks the table entry, and & 255 also
				// drops the sign extension of a negative byte.
				crc = crc >>> 8 ^ PacketBuffer.CRC32_TABLE[(data[position] ^ crc) & 255];
			}

			return ~crc;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afm.t(" + ')');
		}
	}

	// Moves the component a share of the remaining distance, divided by the cycles left.
	static final void updatePosition(AbstractActor component, int dummy) {
		try {
			// When cyclesLeft is 0, the divisions below throw ArithmeticException, which is
			// rethrown through ErrorWrapper.wrap.
			int cyclesLeft = component.npcEffect * -1833893027 - client.cycle;
			int x = 784833024 * component.maxHitpoints + component.getPlaneValue((byte) -76) * 256;
			int z = component.hitpoints * -573747712 + component.getPlaneValue((byte) -94) * 256;
			int height = HeightCalc.getHeight(x, z, 991304933 * component.rotateSpeed, -759833206);
			Coordinates current = component.getTransform().position;
			// Each axis moves by (target - current) / cyclesLeft using integer division. For
			// example, current x 1000, target 1400 and 4 cycles left gives 1100. With one cycle
			// left, the step lands exactly on the target.
			component.setPosition((int) current.x + (x - (int) current.x) / cyclesLeft, (height - (int) current.y) / cyclesLeft + (int) current.y, (int) current.z + (z - (int) current.z) / cyclesLeft);
			component.counter = 0;
			component.turnToAngle(1222279203 * component.targetY, (byte) -13);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afm.hs(" + ')');
		}
	}

	public static int playCount;
	static Sprite trackConfig;

}
