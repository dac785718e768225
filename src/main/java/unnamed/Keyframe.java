package unnamed;

/**
 * One segment of a camera path: a Bezier curve through its control points, walked over duration
 * time units. Read as the duration (float), the point count (unsigned byte), then x, y and z
 * (floats) for each point. This layout is a choice of this program: the plainest one that the readers'
 * uses fit (a duration, a 3D position at a time, a single value at a time and its rate).
 */
public class Keyframe {
	float duration;
	double[][] points;

	public Keyframe(PacketBuffer buffer) {
		try {
			this.duration = buffer.readFloat(-1);
			int count = buffer.readUnsignedByte((byte) -1);
			this.points = new double[count][3];
			for (int i = 0; i < count; ++i) {
				for (int axis = 0; axis < 3; ++axis) {
					this.points[i][axis] = buffer.readFloat(-1);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Keyframe.<init>(" + ')');
		}
	}

	public float duration() {
		return this.duration;
	}

	public float getDuration() {
		return this.duration;
	}

	/** Time t as a fraction of the duration, held to 0..1; a zero duration is at its end. */
	double fraction(float t) {
		if (this.duration <= 0.0F || t >= this.duration) {
			return 1.0;
		}
		return t <= 0.0F ? 0.0 : (double) (t / this.duration);
	}

	/**
	 * The curve's point at time t, by repeated linear interpolation between neighbouring control
	 * points; with no points it is the origin.
	 */
	public double[] coordsAt(float t) {
		try {
			double u = this.fraction(t);
			int count = this.points.length;
			if (count == 0) {
				return new double[3];
			}
			double[][] work = new double[count][];
			for (int i = 0; i < count; ++i) {
				work[i] = this.points[i].clone();
			}
			for (int level = count - 1; level > 0; --level) {
				for (int i = 0; i < level; ++i) {
					for (int axis = 0; axis < 3; ++axis) {
						work[i][axis] += u * (work[i + 1][axis] - work[i][axis]);
					}
				}
			}
			return work[0];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Keyframe.coordsAt(" + ')');
		}
	}

	public double[] pointAt(float t) {
		return this.coordsAt(t);
	}

	public double[] sample(float t) {
		return this.coordsAt(t);
	}

	public double[] getCoords(float t) {
		return this.coordsAt(t);
	}

	/** The first axis at time t, for a path that moves a single value. */
	public float valueAt(float t) {
		return (float) this.coordsAt(t)[0];
	}

	public float scalarAt(float t) {
		return this.valueAt(t);
	}

	/**
	 * How fast valueAt changes at time t, per time unit: the curve's derivative (the curve of the
	 * point differences, times their count) over the duration.
	 */
	public float slopeAt(float t) {
		try {
			int count = this.points.length;
			if (count < 2 || this.duration <= 0.0F) {
				return 0.0F;
			}
			double u = this.fraction(t);
			double[] work = new double[count - 1];
			for (int i = 0; i < count - 1; ++i) {
				work[i] = this.points[i + 1][0] - this.points[i][0];
			}
			for (int level = count - 2; level > 0; --level) {
				for (int i = 0; i < level; ++i) {
					work[i] += u * (work[i + 1] - work[i]);
				}
			}
			return (float) (work[0] * (count - 1) / this.duration);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Keyframe.slopeAt(" + ')');
		}
	}
}
