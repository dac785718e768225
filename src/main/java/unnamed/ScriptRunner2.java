/*
 * Holds a buffer reference and two state counters, plus static helpers: two script-stack opcodes,
 * a heading calculation from a transform matrix, a tile scan, a login-mode setter and an error
 * printer. flush, reset and close release the buffer only when the runner is not detached, then
 * put both counters back to the values the constructor sets. Each static helper that catches a
 * RuntimeException rethrows it through ErrorWrapper.wrap with a short tag.
 */
package unnamed;

public class ScriptRunner2 {

	final MusicTrackPlayer owner;
	int stateA;
	int stateB;
	PacketBuffer data;
	/**
	 * When true, teardown leaves data unreleased and the runner only refers to it.
	 */
	boolean detached;

	void flush() {
		// The buffer is released first, then the counters go back to the constructor's values, so
		// a flushed runner matches a fresh one.
		if (null != data && false == detached) data.release((byte) 25);
		stateB = -559437379;
		stateA = -946270067;
	}

	void reset(byte unused) {
		try {
			// Same teardown as flush; only the argument passed to release differs.
			if (null != data && false == detached) data.release((byte) -27);
			stateB = -559437379;
			stateA = -946270067;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.t(" + ')');
		}
	}

	ScriptRunner2(MusicTrackPlayer owner, PacketBuffer target, boolean detached) {
		try {
			this.owner = owner;
			this.data = target;
			this.detached = detached;
			stateB = -559437379;
			stateA = -946270067;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.<init>(" + ')');
		}
	}

	void close() {
		// Same teardown as flush and reset.
		if (null != data && false == detached) data.release((byte) -81);
		stateB = -559437379;
		stateA = -946270067;
	}

	static final void executeOpcode(ScriptContext2 ctx, byte unused) {
		try {
			// Pops the top int: the stack pointer is decremented before it is used as the index.
			// script >> 16 picks the entry in ModelRef.contexts, and the full value goes to
			// ItemLoader.lookup.
			int script = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			FeatureFlags.invoke(ItemLoader.lookup(script, (byte) 57), ModelRef.contexts[script >> 16], ctx, (byte) 69);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.in(" + ')');
		}
	}

	static final void pushStackValue(ScriptContext2 ctx, byte unused) {
		try {
			// secondaryLoader is read when ctx.active is set, primaryLoader otherwise.
			SceneObjectDef widget = (ctx.active ? ctx.secondaryLoader : ctx.primaryLoader).entry;
			// The stack pointer is incremented and the scaled modelOriginX is stored in the slot
			// just below it, which becomes the new top.
			ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = -656097211 * widget.modelOriginX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.qe(" + ')');
		}
	}

	// Heading of the transformed forward vector, as a 14-bit angle
	public static int computeHeading(Matrix42 matrix, int unused) {
		try {
			Coordinates direction = Coordinates.create(0F, 0F, 1F);
			direction.transform(matrix);
			double rotation = Math.atan2(direction.x, direction.z);
			// The vector is released once x and z have been read; nothing uses it afterwards.
			direction.release();
			// atan2 of x over z lies in (-π, π]; negative angles are shifted by 2π so the range
			// becomes [0, 2π).
			if (rotation < 0D) rotation = Math.PI + (rotation + Math.PI);
			// The fraction of a full turn is scaled to 16384 steps and masked to 14 bits. For
			// example, (1, 0, 0) gives π/2 and 4096, while (-1, 0, 0) gives -π/2, shifted to 3π/2,
			// and 12288.
			return (int) (0x4000 * (rotation / (Math.PI + Math.PI))) & 0x3fff;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.g(" + ')');
		}
	}

	static final void collectTiles(int unused) {
		try {
			int count = 0;
			ObjectCache cache = client.world.getCache((byte) 78);
			for_0:
			for (int x = 0; x < client.world.getWidth((short) 1972); x++)
				for (int z = 0; z < client.world.getLength(1945228008); z++) {
					// count is passed as the slot for the next tile, so it advances only when
					// tryAdd succeeds. The labelled break leaves both loops once 512 tiles are
					// taken.
					if (TileFlags.tryAdd(cache.data, count, x, z, true, 1186247430)) count++;
					if (count >= 512) break for_0;
				}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.ik(" + ')');
		}
	}

	static void setViewField(int value, int unused) {
		try {
			// Only login modes 0x99 and 0x109 store the value, scaled, into hostWorld or
			// portNumber; any other mode leaves both untouched.
			if (0x99 == Login.loginMode * -1132112883) Login.hostWorld = -1766228011 * value;
			else if (-1132112883 * Login.loginMode == 0x109) Login.portNumber = value * 1851279351;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.x(" + ')');
		}
	}

	static final void printError(String message, int unused) {
		try {
			// Each %0a in the message becomes a real line break before it goes to standard output.
			System.out.println("Error: " + EntityUpdateAlt.replaceAll(message, "%0a", "\n", -791140843));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.j(" + ')');
		}
	}

	// The camera packet's yaw (ClientSync.sendClientUpdates: the target NPC's rotation as a
	// 14-bit heading) under the name it calls.
	public static int convertY(Matrix42 matrix, int unused) {
		return computeHeading(matrix, unused);
	}

	// SceneHolder.dispatchOp (hv op 886, on a popped component id) calls it. A component op the program does not
	// carry; like hv's default case for an opcode the program does not carry, it does not run.
	static void execute(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
