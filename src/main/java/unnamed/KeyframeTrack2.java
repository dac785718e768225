/*
 * Animation track that reads segments as float triples (start value, end value, span) and
 * interpolates linearly inside the current segment. readKeyframes and readSegments fill the three
 * parallel arrays and reset index, so one of them must run before any interpolation. The
 * segment-advance hooks change index by a fixed step, and each lookup reads it back through one
 * product. interpolate and interpolateAt compute the same value; only the first wraps errors.
 */
package unnamed;

public class KeyframeTrack2 extends Animation {

    float[] spans;
    float[] endValues;
    float[] startValues;
    /**
     * Holds the segment position in stored form: each advance subtracts one constant, and every
     * array access multiplies by another.
     */
    int index;

    @Override
    void nextSegment() {
        // nextSegment, skipSegment and advanceSegment all apply the same change to index.
        this.index -= 95378353;
    }

    @Override
    void skipSegment(int dummy) {
        try {
            this.index -= 95378353;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ark.x(" + ')');
        }
    }

    @Override
    float interpolate(float duration, float start, float end, int dummy) {
        try {
            // Progress is elapsed over duration clamped to 0..1; for example elapsed 2 and
            // duration 4 give 0.5, and elapsed 6 gives 1.
            float progress = this.elapsed / duration;
            if (progress < 0.0F) {
                progress = 0.0F;
            }

            if (progress > 1.0F) {
                progress = 1.0F;
            }

            // Lerps the segment's start and end, then scales by duration over span; with start 0,
            // end 10, progress 0.5, duration 4 and span 2 the result is 5 × 2 = 10.
            return (this.startValues[this.index * -748424529] + progress * (this.endValues[-748424529 * this.index] - this.startValues[this.index * -748424529])) * (duration / this.spans[-748424529 * this.index]);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ark.w(" + ')');
        }
    }

    @Override
    void readSegments(PacketBuffer buffer, int count, int dummy) {
        try {
            // Previous segments are discarded and index returns to the first segment; a negative
            // count throws NegativeArraySizeException.
            this.startValues = new float[count];
            this.endValues = new float[count];
            this.spans = new float[count];
            this.index = 0;

            // Each segment takes three floats in the order start, end, span, so the buffer must
            // hold 3 × count floats.
            for (int i = 0; i < count; ++i) {
                this.startValues[i] = buffer.readFloat(-1865291862);
                this.endValues[i] = buffer.readFloat(-1660533139);
                this.spans[i] = buffer.readFloat(-1398451481);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ark.ah(" + ')');
        }
    }

    @Override
    float interpolateAt(float duration, float start, float end) {
        float progress = this.elapsed / duration;
        if (progress < 0.0F) {
            progress = 0.0F;
        }

        if (progress > 1.0F) {
            progress = 1.0F;
        }

        return (this.startValues[this.index * -748424529] + progress * (this.endValues[-748424529 * this.index] - this.startValues[this.index * -748424529])) * (duration / this.spans[-748424529 * this.index]);
    }

    /**
     * Starts at the first segment, but the arrays stay null until a read method runs.
     */
    public KeyframeTrack2(Camera camera) {
        super(camera);
        this.index = 0;
    }

    @Override
    void advanceSegment() {
        this.index -= 95378353;
    }

    @Override
    void readKeyframes(PacketBuffer buffer, int count) {
        this.startValues = new float[count];
        this.endValues = new float[count];
        this.spans = new float[count];
        this.index = 0;

        for (int i = 0; i < count; ++i) {
            this.startValues[i] = buffer.readFloat(-1753972135);
            this.endValues[i] = buffer.readFloat(-1661622385);
            this.spans[i] = buffer.readFloat(-1693777057);
        }
    }
}
