/*
 * A widget read from a packet stream that spawns an ActorController effect through
 * ScriptOps4.cache while it is being built, using the volume, priority, delay and flag values from
 * the stream. execute, finish and process advance that effect. onTick, resetState and clearState
 * stop its tasks, remove it from the cache and clear the field. Every method checks the field for
 * null first, so the effect may be absent from the start or after a teardown.
 */
package unnamed;

public class SoundEffect extends Widget {

	final int effectFlags;
	final int effectVolume;
	/**
	 * This is the only non-final field. It is set once in the constructor, may be null if
	 * spawnEffect returns null, and is nulled by each teardown.
	 */
	ActorController effect;
	final int effectPriority;
	final int effectDelay;

	@Override
	public void finish() {
		if(null != this.effect) {
			this.effect.advanceState((byte) -125);
		}

	}

	@Override
	public void process(byte dummy) {
		try {
			if(null != this.effect) {
				this.effect.advanceState((byte) -125);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aff.n(" + ')');
		}
	}

	@Override
	void onTick(byte dummy) {
		try {
			if(null != this.effect) {
				// Tasks are stopped before the effect is removed from the cache. The field is
				// cleared last, so a repeated teardown or a later advance finds null and does
				// nothing.
				this.effect.stopTasks(50, 2068788430);
				ScriptOps4.cache.removeEffect(this.effect, 1936144043);
				this.effect = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aff.p(" + ')');
		}
	}

	@Override
	void resetState() {
		if(null != this.effect) {
			this.effect.stopTasks(50, 2052557062);
			ScriptOps4.cache.removeEffect(this.effect, 1934370394);
			this.effect = null;
		}

	}

	@Override
	public void execute() {
		if(null != this.effect) {
			this.effect.advanceState((byte) -125);
		}

	}

	@Override
	void clearState() {
		if(null != this.effect) {
			this.effect.stopTasks(50, 2078749579);
			ScriptOps4.cache.removeEffect(this.effect, 987550623);
			this.effect = null;
		}

	}

	SoundEffect(PacketBuffer stream) {
		super(stream);

		try {
			// Stream order is an int volume, then short priority, short delay and short flags.
			this.effectVolume = stream.readInt(157807460) * 106266489;
			this.effectPriority = stream.readShort((byte) 52) * 635699169;
			this.effectDelay = stream.readShort((byte) 83) * 2088186899;
			this.effectFlags = stream.readShort((byte) 78) * -1008546695;
			// The spawn comes after all four reads because it takes each of them as an argument.
			this.effect = ScriptOps4.cache.spawnEffect(ScreenMode.EMBEDDED, this, this.effectVolume * -1794524471, this.effectFlags * -1619927607, this.effectPriority * -215186399, TypeKind.KIND_1.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, this.effectDelay * 1526248987, false, 1302576678);
			if(null != this.effect) {
				// clampState runs only on an effect that was actually spawned.
				this.effect.clampState((byte) -5);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aff.<init>(" + ')');
		}
	}

	static long timestamp;
}
