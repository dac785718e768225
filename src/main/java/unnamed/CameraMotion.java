package unnamed;

/**
 * The camera movement handler for Visibility.CAMERA_MOTION: the movement-side twin of the
 * controller KeyframeTrack2, as KeyframeCurve is PathAnimation's and SeaSpeedController
 * SmoothValueMover's. Each keyframe carries a start value, an end value and a span, read as
 * triples after the keyframes; the value blends start to end by the clamped fraction of the
 * duration that has elapsed, scaled by duration over span.
 */
public class CameraMotion extends KeyframeTrack {
	float[] startValues;
	float[] endValues;
	float[] spans;
	int index;

	public CameraMotion(Camera camera) {
		super(camera);
		this.index = 0;
	}

	@Override
	float computeSegment(float duration, float previous, float step, int dummy) {
		try {
			return this.evaluateSegment(duration, previous, step);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CameraMotion.computeSegment(" + ')');
		}
	}

	@Override
	float evaluateSegment(float duration, float previous, float step) {
		float progress = this.elapsedTime / duration;
		if (progress < 0.0F) {
			progress = 0.0F;
		}
		if (progress > 1.0F) {
			progress = 1.0F;
		}
		return (this.startValues[this.index] + progress * (this.endValues[this.index] - this.startValues[this.index])) * (duration / this.spans[this.index]);
	}

	@Override
	void onSegmentAdvance(int dummy) {
		++this.index;
	}

	@Override
	void resetSegment() {
		++this.index;
	}

	@Override
	void readBody(PacketBuffer stream, int count, byte dummy) {
		try {
			this.readEntries(stream, count);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "CameraMotion.readBody(" + ')');
		}
	}

	@Override
	void readEntries(PacketBuffer stream, int count) {
		this.startValues = new float[count];
		this.endValues = new float[count];
		this.spans = new float[count];
		this.index = 0;
		for (int i = 0; i < count; ++i) {
			this.startValues[i] = stream.readFloat(-1753972135);
			this.endValues[i] = stream.readFloat(-1661622385);
			this.spans[i] = stream.readFloat(-1693777057);
		}
	}

	@Override
	void readFrames(PacketBuffer stream, int count) {
		this.readEntries(stream, count);
	}
}
