/*
 * Eases a camera value toward a destination by changing its rate each step. It speeds up by a
 * tuned amount per unit time, slows down once stopping would overshoot, and snaps to a tuned value
 * when a setting is infinite. interpolate and interpolateAt run the same rule with different
 * tuning keys; the segment and keyframe hooks are left empty, so packet data is not read.
 */
package unnamed;

public class SmoothValueMover extends Animation {
    @Override
    float interpolate(float destination, float current, float deltaTime, int extra)
    {
        try {
            // Remaining distance: the destination minus the inherited elapsed value.
            float dstDiff = destination - elapsed;
            if (tuning.getSetting(2136839338).value == Float.POSITIVE_INFINITY) {
                current = tuning.getLimit(90597601).read();
            } else if (current / 2.0F * (current / tuning.getSetting(2095017710).read()) > dstDiff) {
                current -= tuning.getSetting(2130716463).read() * deltaTime;
                // Braking is clamped at 0 so the speed never turns negative.
                if (current < 0.0F) {
                    current = 0.0F;
                }
            } else if (current < tuning.getLimit(-1789451928).read()) {
                current += tuning.getSetting(2145502493).read() * deltaTime;
                if (current > tuning.getLimit(-1465581106).read()) {
                    current = tuning.getLimit(-241175996).read();
                }
            }

            return current;
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown as whatever ErrorWrapper.wrap returns, tagged with a
            // fixed label string.
            throw ErrorWrapper.wrap(e, "ars.w(" + ')');
        }
    }

    @Override
    void readKeyframes(PacketBuffer buffer, int size)
    {
    }

    @Override
    void skipSegment(int slot)
    {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ars.x()");
        }
    }

    @Override
    void readSegments(PacketBuffer buffer, int blockDimX, int blockDimY)
    {
        try {

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ars.ah()");
        }
    }

    public SmoothValueMover(Camera camera)
    {
        super(camera);
    }

    @Override
    void nextSegment()
    {

    }

    @Override
    void advanceSegment()
    {

    }

    @Override
    float interpolateAt(float destination, float current, float deltaTime)
    {
        // Same rule as interpolate with its own tuning keys, minus the exception wrapping and the
        // extra argument.
        float dstDiff = destination - elapsed;
        if (tuning.getSetting(2130061293).value == Float.POSITIVE_INFINITY) {
            current = tuning.getLimit(-1045388452).read();
        } else if (current / 2.0F * (current / tuning.getSetting(2103369161).read()) > dstDiff) {
            current -= tuning.getSetting(2077687871).read() * deltaTime;
            if (current < 0.0F) {
                current = 0.0F;
            }
        } else if (current < tuning.getLimit(-1449930431).read()) {
            current += tuning.getSetting(2103872933).read() * deltaTime;
            if (current > tuning.getLimit(-1039121140).read())
            {
                current = tuning.getLimit(-1461319750).read();
            }
        }

        return current;
    }

    // The camera's speed settings this controller eases by (acceleration and top speed, CameraTuning)
    final CameraTuning tuning = this.host.tuning;
}
