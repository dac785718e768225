package unnamed;

/**
 * One volume group of the sound backend's StatsHolder (SceneLayer.registerEffects builds the tree:
 * the tiers under ROOT, the kinds under a tier). Its volume is its own factor, times the setting that
 * its source reads (when it has one), times the volume of the group above it; next walks up to that
 * group. The players read getVolume for their priority and getGain, the value of the last tick, for
 * the samples they scale (0 until the first tick).
 */
public class CharSequenceUtil {
	final int id;
	final CharSequenceUtil parent;
	final FloatSource source;
	float factor;
	float gain;

	CharSequenceUtil(int id, CharSequenceUtil parent, float factor, FloatSource source) {
		try {
			this.id = id;
			this.parent = parent;
			this.factor = factor;
			this.source = source;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharSequenceUtil.<init>(" + ')');
		}
	}

	CharSequenceUtil next(int dummy) {
		return this.parent;
	}

	float factor(int dummy) {
		return this.factor;
	}

	void setFactor(float factor, int dummy) {
		this.factor = factor;
	}

	float getVolume(int dummy) {
		try {
			float volume = this.factor;
			if (this.source != null) {
				volume *= this.source.scale((byte) 0);
			}
			return this.parent != null ? volume * this.parent.getVolume(dummy) : volume;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CharSequenceUtil.getVolume(" + ')');
		}
	}

	float getGain(int dummy) {
		return this.gain;
	}
}
