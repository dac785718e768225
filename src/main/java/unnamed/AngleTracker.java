package unnamed;

/**
 * An angle in steps of 1/16384 turn that moves toward a target at a speed which grows by an
 * acceleration each step up to a maximum rate, and stops exactly on the target instead of passing
 * it. The actor keeps one for its facing and two for its lean. value is stored encoded: it reads
 * as value * -247599997, and is written as angle * -87375317.
 */
public class AngleTracker {
    public int value;
    int speed;

    /**
     * Rests the tracker exactly on angle, with no speed left.
     */
    public void setTarget(int angle, byte dummy) {
        try {
            this.value = angle * -87375317;
            this.speed = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "AngleTracker.setTarget(" + ')');
        }
    }

    /**
     * One step toward target: the speed grows by acceleration, capped at maxRate, and a step that
     * would reach or pass the target lands on it and clears the speed. A change of direction
     * starts again from rest. Returns whether the angle changed.
     */
    public boolean step(int target, int maxRate, int acceleration, int dummy) {
        try {
            int current = this.value * -247599997;
            int distance = target - current;
            if (distance == 0) {
                this.speed = 0;
                return false;
            }
            int direction = distance > 0 ? 1 : -1;
            if (this.speed * direction < 0) {
                this.speed = 0;
            }
            int magnitude = Math.abs(this.speed) + acceleration;
            if (magnitude > maxRate) {
                magnitude = maxRate;
            }
            if (magnitude <= 0) {
                this.speed = 0;
                return false;
            }
            if (magnitude >= Math.abs(distance)) {
                current = target;
                this.speed = 0;
            } else {
                current += direction * magnitude;
                this.speed = direction * magnitude;
            }
            this.value = current * -87375317;
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "AngleTracker.step(" + ')');
        }
    }

    /**
     * Wraps the angle into 0..16383, keeping its direction.
     */
    public void normalize(int dummy) {
        try {
            this.value = (this.value * -247599997 & 0x3fff) * -87375317;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "AngleTracker.normalize(" + ')');
        }
    }

    /**
     * The angle wrapped into 0..16383.
     */
    public int getAngle(int dummy) {
        try {
            return this.value * -247599997 & 0x3fff;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "AngleTracker.getAngle(" + ')');
        }
    }
}
