package unnamed;

/**
 * Base of the camera controllers that play a list of segments (PathAnimation, KeyframeTrack2,
 * SmoothValueMover), shaped by its subclasses and by KeyframeTrack, which does the same for
 * the camera's movement handler: elapsed is the time spent inside the current segment, and each
 * tick step is chosen by the subclass (interpolate), with skipSegment run on every segment change.
 * Each segment has a delay (segmentTimes) that is used up before it moves.
 */
public abstract class Animation extends RenderNode2 {

	Keyframe[] segments;
	float elapsed;
	/** The last result of interpolate; fed back into the next step and added to elapsed. */
	float lastValue;
	int index;
	float[] segmentTimes;
	/** Only play writes this array; readState leaves it as it was. */
	int[] segmentIds;

	Animation(Camera camera) {
		super(camera);
		this.index = 0;
		this.elapsed = 0.0F;
		this.lastValue = 0.0F;
	}

	// trace letter x: called when playback moves on to the next segment
	abstract void skipSegment(int dummy);

	abstract void nextSegment();

	abstract void advanceSegment();

	// trace letter w: the step for one tick (duration of the segment, previous step, tick length)
	abstract float interpolate(float duration, float previous, float step, int dummy);

	abstract float interpolateAt(float duration, float previous, float step);

	// trace letter ah: reads the subclass's data that follows the segments
	abstract void readSegments(PacketBuffer buffer, int count, int dummy);

	abstract void readKeyframes(PacketBuffer buffer, int count);

	/**
	 * Appends a segment with its id and delay; the arrays grow by one each call.
	 */
	public void play(Keyframe segment, int id, float delay, int dummy) {
		try {
			if (null == this.segments) {
				this.segments = new Keyframe[]{segment};
				this.segmentTimes = new float[]{delay};
				this.segmentIds = new int[]{id};
			} else {
				Keyframe[] grownSegments = new Keyframe[this.segments.length + 1];
				float[] grownTimes = new float[this.segments.length + 1];
				int[] grownIds = new int[this.segments.length + 1];
				System.arraycopy(this.segments, 0, grownSegments, 0, this.segments.length);
				System.arraycopy(this.segmentTimes, 0, grownTimes, 0, this.segments.length);
				if (null != this.segmentIds) {
					System.arraycopy(this.segmentIds, 0, grownIds, 0, Math.min(this.segmentIds.length, this.segments.length));
				}
				this.segments = grownSegments;
				this.segmentTimes = grownTimes;
				this.segmentIds = grownIds;
				this.segments[this.segments.length - 1] = segment;
				this.segmentTimes[this.segmentTimes.length - 1] = delay;
				this.segmentIds[this.segmentIds.length - 1] = id;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.u(" + ')');
		}
	}

	public Coordinates computePosition(int dummy) {
		try {
			Coordinates coordinates = Coordinates.obtain();
			double[] axes = this.segments[this.index].sample(this.elapsed);
			coordinates.x = (float)axes[0];
			coordinates.y = (float)axes[1];
			coordinates.z = (float)axes[2];
			return coordinates;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.p(" + ')');
		}
	}

	public Coordinates getPositionAt(int dummy) {
		return this.computePosition(-1914997382);
	}

	public Coordinates getPosition() {
		return this.computePosition(-1914997382);
	}

	public Coordinates getCurrentPosition() {
		return this.computePosition(-1914997382);
	}

	public Coordinates getStartPosition() {
		return this.computePosition(-1914997382);
	}

	public Coordinates getEndPosition() {
		return this.computePosition(-1914997382);
	}

	public Coordinates getNextPosition() {
		return this.computePosition(-1914997382);
	}

	double[] computeValues(int dummy) {
		try {
			return this.segments[this.index].sample(this.elapsed);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.v(" + ')');
		}
	}

	double[] currentValues() {
		return this.computeValues(0);
	}

	double[] nextValues() {
		return this.computeValues(0);
	}

	void moveProgress(float delta, float limit, int dummy) {
		try {
			this.elapsed += delta;
			if (this.elapsed > limit) {
				this.elapsed = limit;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.r(" + ')');
		}
	}

	void stepProgress(float delta, float limit) {
		this.moveProgress(delta, limit, 0);
	}

	@Override
	public boolean hasEntry(int dummy) {
		return null != this.segments;
	}

	@Override
	public boolean isReady() {
		return null != this.segments;
	}

	@Override
	public Coordinates findEntry(int dummy) {
		return this.computePosition(dummy);
	}

	@Override
	public Coordinates lookupEntry(int dummy) {
		return this.getPositionAt(dummy);
	}

	@Override
	public Coordinates getFirst() {
		return this.getPosition();
	}

	@Override
	public Coordinates getActive() {
		return this.getCurrentPosition();
	}

	@Override
	public Coordinates getSecondary() {
		return this.getStartPosition();
	}

	@Override
	public Coordinates getTertiary() {
		return this.getEndPosition();
	}

	@Override
	public Coordinates getQuaternary() {
		return this.getNextPosition();
	}

	@Override
	public void readState(PacketBuffer buffer, int dummy) {
		try {
			// Playback restarts at the first segment. The count is an unsigned byte; each entry
			// is a segment and its float delay, and the subclass reads its own data after them.
			this.elapsed = 0.0F;
			this.lastValue = 0.0F;
			this.index = 0;
			int count = buffer.readUnsignedByte((byte)54);
			this.segments = new Keyframe[count];
			this.segmentTimes = new float[count];

			for (int i = 0; i < count; ++i) {
				this.segments[i] = new Keyframe(buffer);
				this.segmentTimes[i] = buffer.readFloat(-1610707009);
			}

			this.readSegments(buffer, count, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.b(" + ')');
		}
	}

	@Override
	public void readPosition(PacketBuffer buffer) {
		this.readState(buffer, 0);
	}

	@Override
	public void readSize(PacketBuffer buffer) {
		this.readState(buffer, 0);
	}

	@Override
	public void readColor(PacketBuffer buffer) {
		this.readState(buffer, 0);
	}

	@Override
	public void setTiming(float delta, int dummy) {
		try {
			Keyframe segment = this.segments[this.index];
			// The current segment's delay is used up first; a delay that covers delta absorbs it.
			if (this.segmentTimes[this.index] > 0.0F) {
				if (this.segmentTimes[this.index] >= delta) {
					this.segmentTimes[this.index] -= delta;
					return;
				}
				delta -= this.segmentTimes[this.index];
				this.segmentTimes[this.index] = 0.0F;
			}
			// No inner step consumes more than one tick of delta.
			float tickLength = 1.0F / DrawCommand.nanosPerTick(-1929379754);

			while (delta > 0.0F) {
				float duration = segment.getDuration();

				if (this.elapsed >= duration) {
					// On the last segment playback stays at its end.
					if (this.index + 1 == this.segments.length) {
						return;
					}

					// The next segment's delay is used up while the finished one stays selected.
					if (this.segmentTimes[this.index + 1] >= delta) {
						this.segmentTimes[this.index + 1] -= delta;
						return;
					}

					++this.index;
					delta -= this.segmentTimes[this.index];
					this.segmentTimes[this.index] = 0.0F;
					this.skipSegment(1497889520);
					this.elapsed = 0.0F;
					this.lastValue = 0.0F;
					segment = this.segments[this.index];
					duration = segment.getDuration();
				}

				while (delta > 0.0F && this.elapsed < duration) {
					this.lastValue = this.interpolate(duration, this.lastValue, Math.min(delta, tickLength), 1668482188);
					delta -= tickLength;
					this.moveProgress(this.lastValue, duration, 65534);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.t(" + ')');
		}
	}

	@Override
	public void setAlpha(float delta) {
		this.setTiming(delta, 0);
	}

	@Override
	public void setScaleX(float delta) {
		this.setTiming(delta, 0);
	}

	@Override
	public void setScaleY(float delta) {
		this.setTiming(delta, 0);
	}

	@Override
	public void setRotation(float delta) {
		this.setTiming(delta, 0);
	}

	@Override
	public void drawQuad(OffsetState offsets, Matrix43 matrix, int offsetX, int offsetY, float partial, short dummy) {
		try {
			// Looks from the camera's position at the animated point, both shifted by the scene
			// offset on x and z with y negated, as the other controllers do.
			Coordinates eye = Coordinates.copy(host.getPosition((short) 11629));
			eye.x -= (float) offsetX;
			eye.z -= (float) offsetY;
			eye.y *= -1.0F;
			Coordinates focus = this.computePosition(-1914997382);
			focus.x -= (float) offsetX;
			focus.z -= (float) offsetY;
			focus.y *= -1.0F;
			matrix.lookAt(eye.x, eye.y, eye.z, focus.x, focus.y, focus.z, 0.0F, 1.0F, 0.0F);
			eye.release();
			focus.release();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Animation.g(" + ')');
		}
	}

	@Override
	public void drawBase(OffsetState offsets, Matrix43 matrix, int offsetX, int offsetY, float partial) {
		this.drawQuad(offsets, matrix, offsetX, offsetY, partial, (short) 0);
	}

	@Override
	public void drawOverlay(OffsetState offsets, Matrix43 matrix, int offsetX, int offsetY, float partial) {
		this.drawQuad(offsets, matrix, offsetX, offsetY, partial, (short) 0);
	}
}
