/*
 * Tracks elapsed time within the current entry of the keyframes array and answers queries from
 * that state. Time queries return elapsedTime, scalar and point queries go to the current
 * keyframe's scalarAt or pointAt, and segment evaluation interpolates linearly between start and
 * end values read from a PacketBuffer. The three read methods fill startValues and endValues
 * pairwise and reset index to 0, so one of them must run before any evaluation. The advance
 * methods add to elapsedTime and clamp it to the current keyframe's duration.
 */
package unnamed;

public class KeyframeCurve extends KeyframeTrack {
	/**
	 * Raw segment position; every lookup multiplies it by 1363150985 to get the array position,
	 * and reads set it to 0, which maps to position 0.
	 */
	int index;
	/**
	 * Per-segment start values; entry i pairs with endValues[i], and both arrays are allocated
	 * together with the same length.
	 */
	float[] startValues;
	float[] endValues;

	@Override
	public float sampleAt() {
		return this.elapsedTime;
	}

	@Override
	public float getFraction() {
		// The result comes from the current keyframe's scalar at elapsedTime, the same value
		// getScale returns.
		return this.keyframes[1363150985 * this.index].scalarAt(this.elapsedTime);
	}

	public KeyframeCurve(Camera camera) {
		super(camera);
		try {
			this.index = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.<init>(" + ')');
		}
	}

	@Override
	void readBody(PacketBuffer buffer, int count, byte ctx) {
		try {
			// Both arrays are replaced, so the buffer must hold 2 * count floats; a count of 0
			// leaves both arrays empty.
			this.startValues = new float[count];
			this.endValues = new float[count];
			// Resetting here makes evaluation start at the first pair of the freshly read arrays.
			this.index = 0;

			for (int i = 0; i < count; ++i) {
				// Values are interleaved start then end per segment, e.g. a stream a0 b0 a1 b1
				// gives startValues {a0, a1} and endValues {b0, b1}.
				this.startValues[i] = buffer.readFloat(-1536165350);
				this.endValues[i] = buffer.readFloat(-2113349852);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.v(" + ')');
		}
	}

	@Override
	public Coordinates createSurface(byte ctx) {
		try {
			Coordinates result = Coordinates.create();
			// Only the first three doubles from pointAt are used, narrowed to float as x, y and z.
			double[] samples = this.keyframes[this.index * 1363150985].pointAt(this.elapsedTime);
			result.x = (float) samples[0];
			result.y = (float) samples[1];
			result.z = (float) samples[2];
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.p(" + ')');
		}
	}

	@Override
	public double[] getSamplesAt(int offset) {
		try {
			return this.keyframes[this.index * 1363150985].pointAt(this.elapsedTime);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.j(" + ')');
		}
	}

	@Override
	public float sampleValue(short flags) {
		try {
			return this.elapsedTime;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.x(" + ')');
		}
	}

	@Override
	public float getScale(int window) {
		try {
			return this.keyframes[1363150985 * this.index].scalarAt(this.elapsedTime);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.b(" + ')');
		}
	}

	@Override
	float computeSegment(float t, float b, float c, int version) {
		try {
			// Progress through the current keyframe drives a linear blend, e.g. start 2, end 10,
			// elapsedTime 1.5 and duration 6 give delta 0.25 and a result of 4. The float
			// parameters and version are unused, and a zero duration yields infinity or NaN
			// instead of throwing.
			float delta = this.elapsedTime / this.keyframes[1363150985 * this.index].duration();
			return this.startValues[1363150985 * this.index] + (this.endValues[this.index * 1363150985] - this.startValues[1363150985 * this.index]) * delta;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.r(" + ')');
		}
	}

	@Override
	void readEntries(PacketBuffer buffer, int count) {
		this.startValues = new float[count];
		this.endValues = new float[count];
		this.index = 0;

		for (int i = 0; i < count; ++i) {
			this.startValues[i] = buffer.readFloat(-2041142717);
			this.endValues[i] = buffer.readFloat(-2041945314);
		}

	}

	@Override
	void resetSegment() {
		// index changes only here, in onSegmentAdvance and on reset to 0. It is never bounds-checked, so
		// later lookups in keyframes, startValues or endValues can throw.
		this.index -= 277090887;
	}

	@Override
	void advanceCapped(float newValue, float ease) {
		this.elapsedTime += newValue;
		// Clamps only from above, e.g. duration 5, elapsedTime 4.2 and a step of 1.0 give 5.2,
		// stored as 5; a negative step can take elapsedTime below 0.
		if (this.elapsedTime > this.keyframes[1363150985 * this.index].duration()) {
			this.elapsedTime = this.keyframes[1363150985 * this.index].duration();
		}

	}

	@Override
	void readFrames(PacketBuffer buffer, int count) {
		this.startValues = new float[count];
		this.endValues = new float[count];
		this.index = 0;

		for (int i = 0; i < count; ++i) {
			this.startValues[i] = buffer.readFloat(-1605447137);
			this.endValues[i] = buffer.readFloat(-1872126561);
		}

	}

	@Override
	public Coordinates getSurface() {
		Coordinates result = Coordinates.create();
		double[] samples = this.keyframes[this.index * 1363150985].pointAt(this.elapsedTime);
		result.x = (float) samples[0];
		result.y = (float) samples[1];
		result.z = (float) samples[2];
		return result;
	}

	@Override
	public Coordinates getBackSurface() {
		Coordinates result = Coordinates.create();
		double[] samples = this.keyframes[this.index * 1363150985].pointAt(this.elapsedTime);
		result.x = (float) samples[0];
		result.y = (float) samples[1];
		result.z = (float) samples[2];
		return result;
	}

	@Override
	public double[] getSamples() {
		return this.keyframes[this.index * 1363150985].pointAt(this.elapsedTime);
	}

	@Override
	void advanceTime(float newValue, float ease, int window) {
		// Same steps as advanceCapped and advanceBounded; ease and window are unused.
		try {
			this.elapsedTime += newValue;
			if (this.elapsedTime > this.keyframes[1363150985 * this.index].duration()) {
				this.elapsedTime = this.keyframes[1363150985 * this.index].duration();
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.y(" + ')');
		}
	}

	@Override
	void advanceBounded(float newValue, float ease) {
		this.elapsedTime += newValue;
		if (this.elapsedTime > this.keyframes[1363150985 * this.index].duration()) {
			this.elapsedTime = this.keyframes[1363150985 * this.index].duration();
		}

	}

	@Override
	float evaluateSegment(float t, float b, float ease) {
		float delta = this.elapsedTime / this.keyframes[1363150985 * this.index].duration();
		return this.startValues[1363150985 * this.index] + (this.endValues[this.index * 1363150985] - this.startValues[1363150985 * this.index]) * delta;
	}

	@Override
	public float getCurrentValue() {
		return this.elapsedTime;
	}

	@Override
	public float sampleNow() {
		return this.elapsedTime;
	}

	@Override
	public float sampleCurrent() {
		return this.elapsedTime;
	}

	@Override
	void onSegmentAdvance(int step) {
		try {
			// Same step as resetSegment; the step argument does not affect it.
			this.index -= 277090887;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aov.w(" + ')');
		}
	}

}
