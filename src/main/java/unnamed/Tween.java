/*
 * Animates one integer from where it currently is towards a target over a duration measured with
 * Clock readings. It also carries a grid triple, a frame count and an alpha float, which other
 * code reads and sets through many equivalent accessors. A caller builds the tween, then calls
 * init or reset to record the start, target, span and start time, then calls one of the advance
 * methods repeatedly. Each advance subtracts the time since the last call from the remaining time
 * and recomputes the current value from the fraction of the span used. Every int and long field is
 * written and read through fixed multipliers, so a new access must use the same multipliers as the
 * existing code for that field.
 */
package unnamed;

/*
Moves a value from its current state towards a target over a set duration
 */

public class Tween extends LinkedNode {
    /**
     * Filled through Coordinates.set with three ints; the getters read z, x and y and narrow each
     * by a cast to int.
     */
    public Coordinates grid;
    /**
     * Fallback target: init and reset switch to it when the requested target reads back as -1, and
     * the constructor derives both current and target from it.
     */
    int initialValue;

    /**
     * Stored and returned as given; no method here checks its range.
     */
    float alpha;

    /**
     * Set only by the constructor; all four frame getters use the same read multiplier.
     */
    int frameCount;
    int targetValue;
    int currentValue;

    /**
     * Snapshot of the current value taken by init or reset; the blend runs from this fixed point,
     * not from the live current value, so each step is not compounded on the previous one.
     */
    int startValue;
    /**
     * Counts down by the elapsed clock time on each advance and is never clamped, so after the
     * final step it can read as zero or negative.
     */
    int remainingTime;
    /**
     * Full duration from the last init or reset, used as the denominator of progress.
     */
    int span;
    /**
     * Clock reading at the last init, reset or completed advance step; if advance is first called
     * long after init, that whole gap is consumed in one step.
     */
    long lastTime;

    /**
     * Same steps as reset, wrapped so a RuntimeException is rethrown through ErrorWrapper with a
     * location tag; the byte argument is not used.
     */
    public void init(int target, int duration, byte ignored) {
        try {
            this.targetValue = target * -1939691611;
            this.startValue = this.currentValue * -469905449;
            this.span = -123457929 * duration;
            // Uses the same read as getTargetValue, so a requested target of -1 means "go back to
            // the initial value".
            if (this.targetValue * -1159731155 == -1) {
                this.targetValue = this.initialValue * -2057038281;
            }
            this.remainingTime = -530260513 * duration;
            // Recording the clock here means the first advance measures from the moment the tween
            // was armed.
            this.lastTime = -2008543781525958289L * Clock.currentTime(2020867754);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.a(" + ')');
        }
    }

    public int getRemainingTime() {
        return -984146401 * this.remainingTime;
    }

    public int getTarget(byte ignored) {
        try {
            return -1159731155 * targetValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.l(" + ')');
        }
    }

    public int getTargetValue() {
        return -1159731155 * targetValue;
    }

    public final int getCurrentPosition(byte ignored) {
        try {
            return 689736485 * currentValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.g(" + ')');
        }
    }

    public final float getAlphaValue(int ignored) {
        try {
            return alpha;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.b(" + ')');
        }
    }

    public final float getFade() {
        return alpha;
    }

    public final float getTransparency() {
        return alpha;
    }

    public final float getOpacity() {
        return alpha;
    }

    public final int getGridDepth(int ignored) {
        try {
            return (int) grid.z;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.p(" + ')');
        }
    }

    public final int getGridDepthValue() {
        return (int) grid.z;
    }

    public final int getGridWidth(int ignored) {
        try {
            return (int) grid.x;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.n(" + ')');
        }
    }

    public final int getGridWidthValue() {
        return (int) grid.x;
    }

    public final int getGridRows(int ignored) {
        try {
            return (int) grid.y;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.t(" + ')');
        }
    }

    public final int getGridRowsValue() {
        return (int) grid.y;
    }

    public final int getFrameCount() {
        return frameCount * -739791507;
    }

    public void setFade(float alpha) {
        this.alpha = alpha;
    }

    public void setTransparency(float alpha) {
        this.alpha = alpha;
    }

    public void setOpacity(float alpha) {
        this.alpha = alpha;
    }

    public void setGrid(int depth, int width, int rows, int ignored) {
        try {
            this.grid.set(depth, width, rows);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.d(" + ')');
        }
    }

    public final int getRowCount() {
        return (int) grid.y;
    }

    public final int getFrameTotal() {
        return frameCount * -739791507;
    }

    public final int getFrames() {
        return frameCount * -739791507;
    }

    public final int getRows() {
        return (int) grid.y;
    }

    public final int getFrames(int ignored) {
        try {
            return this.frameCount * -739791507;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.j(" + ')');
        }
    }

    /**
     * Creates its own Coordinates, so the grid getters have an object to read from the start.
     */
    Tween(int depth, int width, int rows, int frames, int initial, float alpha) {
        try {
            grid = new Coordinates();
            this.grid.set(depth, width, rows);
            this.frameCount = frames * -687709083;
            this.initialValue = initial * 1439318787;
            this.currentValue = this.initialValue * -1238298993;
            this.targetValue = this.initialValue * -2057038281;
            this.alpha = alpha;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.<init>(" + ')');
        }
    }

    public int getRemainingTime(int ignored) {
        try {
            return -984146401 * this.remainingTime;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.m(" + ')');
        }
    }

    public void setAlphaValue(float alpha, int ignored) {
        try {
            this.alpha = alpha;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.q(" + ')');
        }
    }

    /**
     * The parameter names differ from setGrid, but the values reach Coordinates.set in the same
     * positions.
     */
    public void configure(int rows, int depth, int frames) {
        this.grid.set(rows, depth, frames);
    }

    /**
     * Starting from the current value rather than the initial one lets a tween be retargeted
     * mid-flight without a jump.
     */
    public void reset(int target, int duration) {
        targetValue = target * -1939691611;
        startValue = currentValue * -469905449;
        span = -123457929 * duration;

        if (targetValue * -1159731155 == -1) {
            targetValue = initialValue * -2057038281;
        }

        remainingTime = duration * -530260513;
        lastTime = -2008543781525958289L * Clock.currentTime(2121126729);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void configureGrid(int depth, int width, int rows) {
        this.grid.set(depth, width, rows);
    }

    /**
     * Moves the current value without touching start, target or timing; if it then reads equal to
     * the target, the advance methods return at once.
     */
    public void setCurrent(int value) {
        currentValue = -247949139 * value;
    }

    public void setCurrentValue(int value, int ignored) {
        try {
            currentValue = -247949139 * value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.h(" + ')');
        }
    }

    public void advance() {
        // Returns before reading the clock, so lastTime is not updated while idle; init or reset
        // refreshes it before the next blend.
        if (currentValue * 689736485 == targetValue * -1159731155) return;
        long now = Clock.currentTime(1932076596);
        // Elapsed is kept as a long here, while advanceChecked and advanceIfActive narrow it to
        // int.
        long elapsed = now - lastTime * -3640947457872155249L;
        remainingTime -= elapsed * -530260513L;
        if (remainingTime * -984146401 > 0) {
            // Example: span 100 and remaining falling from 100 to 60 give ratio 40 and progress
            // 0.4, so 102.0 (progress times 255) is passed to scaleRatio along with the start and
            // the target.
            int ratio = (span * 759696199 - remainingTime * -984146401);
            float progress = ratio / (float)(span * 759696199);
            currentValue = KeyTable.scaleRatio(startValue * -588591773, targetValue * -1159731155,
                    progress * 255.0F, 2040829392) * -247949139;
        } else {
            currentValue = targetValue * 1644338793; // ends the animation
        }
        // Updated in both branches so that the next call measures only the time since this one.
        lastTime = now * -2008543781525958289L;
    }

    /**
     * Same algorithm as advance with the branches swapped and a RuntimeException wrapped by
     * ErrorWrapper; the byte argument is not used.
     */
    public void advanceChecked(byte ignored) {
        try {
            if (currentValue * 689736485 == targetValue * -1159731155) {
                return;
            }
            long time = Clock.currentTime(2072208115);
            int delta = (int)(time - lastTime * -3640947457872155249L);
            remainingTime -= delta * -530260513L;
            if (remainingTime * -984146401 <= 0) {
                currentValue = targetValue * 1644338793;
            } else {
                int numerator = (span * 759696199 - remainingTime * -984146401);
                float progress = (float)numerator / (float)(span * 759696199);
                currentValue = KeyTable.scaleRatio(startValue * -588591773, targetValue * -1159731155,
                        progress * 255.0F, 2040829392) * -247949139;
            }
            lastTime = time * -2008543781525958289L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aja.u(" + ')');
        }
    }

    public void setPosition(int value) {
        currentValue = -247949139 * value;
    }

    public final int getCurrent() {
        return 689736485 * currentValue;
    }

    public final int getCurrentValue() {
        return 689736485 * currentValue;
    }

    /**
     * Same step as advance, except that elapsed is narrowed to int.
     */
    public void advanceIfActive() {
        if (currentValue * 689736485 == targetValue * -1159731155) return;
        long now = Clock.currentTime(1973152302);
        int elapsed = (int)(now - lastTime * -3640947457872155249L);
        remainingTime -= elapsed * -530260513L;
        if (remainingTime * -984146401 > 0) {
            int value = (span * 759696199 - remainingTime * -984146401);
            float progress = value / (float)(span * 759696199);
            currentValue = KeyTable.scaleRatio(startValue * -588591773, targetValue * -1159731155,
                    progress * 255.0F, 2040829392) * -247949139;
        } else {
            currentValue = targetValue * 1644338793;
        }
        lastTime = now * -2008543781525958289L;
    }

    /** getGridRows as SceneBuilder lifts a voice to the ground: the height offset it was decoded with (grid.y). */
    public final int getInnerWidth(int dummy) {
        return this.getGridRows(dummy);
    }


    /** setGrid as SceneBuilder places a voice: x, height, y. */
    public void setup(int x, int height, int y, int dummy) {
        this.setGrid(x, height, y, dummy);
    }
}
