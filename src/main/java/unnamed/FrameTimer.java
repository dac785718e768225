/*
 * Paces a loop by keeping a base stamp and a scheduled next stamp, and smooths the measured time
 * between calls with a ten-slot ring of nanosecond deltas. The sampling methods record one delta
 * per call and return the mean of the most recent samples. waitNanos and currentTime add that mean
 * to the base stamp and report how far the scheduled stamp is still ahead. readValue and its twins
 * either step the base up to the schedule or advance the schedule by whole intervals to catch up,
 * while setMode, flush, pause and advance clear the sample reference and pull the base forward to
 * the schedule.
 */
package unnamed;

public class FrameTimer extends Clock2 {

    /**
     * Scheduled stamp of the next tick; it is moved forward by whole intervals and compared with
     * baseStamp in most methods.
     */
    long lastStamp;
    int sampleCount;
    /**
     * Previous nanoTime reading, used as the reference for the next sample delta; it is zero after
     * a reset, so the next delta is measured from zero and is kept only if it falls inside the ±5
     * s window.
     */
    long sampleBase;
    /**
     * Current base stamp; it moves up to lastStamp when the schedule is ahead, and by the sample
     * mean in waitNanos and currentTime.
     */
    long baseStamp;
    /**
     * Next slot in samples to overwrite; it wraps modulo 10.
     */
    int sampleIndex;
    /**
     * Ring of the ten most recently accepted deltas, in nanoseconds.
     */
    long[] samples;

    static IntTag phase;

    FrameTimer() {
        try {
            this.baseStamp = 0L;
            this.lastStamp = 0L;
            this.sampleBase = 0L;
            this.samples = new long[10];
            this.sampleIndex = 0;
            this.sampleCount = -355976837;
            // Both stamps start from the current nanoTime, so the schedule begins level with the
            // base. Fields are only read and written through fixed constant multipliers, so any
            // new access must use the same constants as the existing ones.
            this.baseStamp = 7976074369795559621L * System.nanoTime();
            this.lastStamp = 2003896411674997699L * System.nanoTime();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.<init>(" + ')');
        }
    }

    @Override
    void setMode(byte unused) {
        try {
            this.sampleBase = 0L;
            // The base is pulled forward only when the schedule is ahead of it; a base already
            // past the schedule is left where it is.
            if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
                this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.p(" + ')');
        }
    }

    @Override
    int readValue(long interval) {
        try {
            // Schedule ahead of base: a tick is due now, so the base jumps to the schedule, the
            // schedule moves one interval further, and 1 is returned.
            if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
                this.sampleBase += this.lastStamp * -1855674500483889091L - 286443916104315147L * this.baseStamp;
                this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
                this.lastStamp += 2003896411674997699L * interval;
                return 1;
            } else {
                int count = 0;
                // Schedule behind base: add intervals until it catches up, at most ten times. For
                // example, trailing by 55 with an interval of 20 adds 20 three times and returns
                // 3.
                do {
                    count++;
                    this.lastStamp += 2003896411674997699L * interval;
                } while (count < 10 && 6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp);

                // A schedule still behind after ten steps is snapped to the base, so the returned
                // count is capped at 10 and the rest of the backlog is dropped.
                if (6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp) {
                    this.lastStamp = 3646650439868951271L * this.baseStamp;
                }

                return count;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.g(" + ')');
        }
    }

    long recordAndAverage() {
        long now = System.nanoTime();
        long delta = now - (this.sampleBase * 137890096379952199L);
        this.sampleBase = now * 1141124432386813303L;
        // Deltas of 5 seconds or more in either direction are not stored, which keeps long pauses
        // out of the mean; the reference stamp is updated either way.
        if (delta > -5000000000L && delta < 5000000000L) {
            this.samples[83430895 * this.sampleIndex] = delta;
            this.sampleIndex = 1401536783 * ((1 + 83430895 * this.sampleIndex) % 10);
            if (this.sampleCount * -844055117 < 1) {
                this.sampleCount -= 355976837;
            }
        }

        long sum = 0L;
        // Sums the most recent samples, walking backward from the slot before sampleIndex. Adding
        // 10 before the modulo keeps the index non-negative: sampleIndex 0 with index 1 reads slot
        // 9.
        for (int index = 1; index <= -844055117 * this.sampleCount; index++) {
            sum += this.samples[(10 + (this.sampleIndex * 83430895 - index)) % 10];
        }
        // Integer division, so the mean truncates toward zero.
        return sum / (-844055117 * this.sampleCount);
    }


    @Override
    long timestampAt(int unused) {
        try {
            return this.baseStamp * -3513528133748920819L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.b(" + ')');
        }
    }


    /**
     * Same sampling as recordAndAverage, but runtime failures pass through ErrorWrapper.wrap; this
     * is the variant that waitNanos and currentTime call.
     */
    long recordSampleAverage(byte unused) {
        try {
            long now = System.nanoTime();
            long delta = now - this.sampleBase * 137890096379952199L;
            this.sampleBase = now * 1141124432386813303L;
            if (delta > -5000000000L && delta < 5000000000L) {
                this.samples[this.sampleIndex * 83430895] = delta;
                this.sampleIndex = (1 + this.sampleIndex * 83430895) % 10 * 1401536783;
                if (this.sampleCount * -844055117 < 1) {
                    this.sampleCount -= 355976837;
                }
            }

            long sum = 0L;

            for (int index = 1; index <= this.sampleCount * -844055117; ++index) {
                sum += this.samples[(10 + (this.sampleIndex * 83430895 - index)) % 10];
            }

            return sum / (-844055117 * this.sampleCount);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.o(" + ')');
        }
    }

    @Override
    void flush() {
        this.sampleBase = 0L;
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
        }
    }

    @Override
    long waitNanos(int unused) {
        try {
            // The mean sample delta is added to the base before the comparison, so the reported
            // gap shrinks by the average time between calls.
            this.baseStamp += 7976074369795559621L * this.recordSampleAverage((byte) -4);
            if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
                // The gap is divided by 1,000,000, so a lead of 5,000,000 returns 5; when there is
                // no lead the method returns 0.
                return (6288484492035921131L * this.lastStamp - -3513528133748920819L * this.baseStamp) / 1000000L;
            } else {
                return 0L;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.j(" + ')');
        }
    }

    @Override
    void pause() {
        this.sampleBase = 0L;
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
        }
    }

    @Override
    long currentTime() {
        // Same as waitNanos, without the error wrapping.
        this.baseStamp += 7976074369795559621L * this.recordSampleAverage((byte) -5);
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            return (6288484492035921131L * this.lastStamp - -3513528133748920819L * this.baseStamp) / 1000000L;
        } else {
            return 0L;
        }
    }

    @Override
    int convertTime(long interval) {
        // Same stepping rule as readValue: 1 when the schedule is ahead, otherwise the number of
        // catch-up intervals, capped at 10.
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            this.sampleBase += this.lastStamp * -1855674500483889091L - 286443916104315147L * this.baseStamp;
            this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
            this.lastStamp += 2003896411674997699L * interval;
            return 1;
        } else {
            int count = 0;
            do {
                count++;
                this.lastStamp += 2003896411674997699L * interval;
            } while (count < 10 && 6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp);

            if (6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp) {
                this.lastStamp = 3646650439868951271L * this.baseStamp;
            }

            return count;
        }
    }

    @Override
    int elapsedTicks(long interval) {
        // Identical stepping to convertTime.
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            this.sampleBase += this.lastStamp * -1855674500483889091L - 286443916104315147L * this.baseStamp;
            this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
            this.lastStamp += 2003896411674997699L * interval;
            return 1;
        } else {
            int count = 0;
            do {
                count++;
                this.lastStamp += 2003896411674997699L * interval;
            } while (count < 10 && 6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp);

            if (6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp) {
                this.lastStamp = 3646650439868951271L * this.baseStamp;
            }

            return count;
        }
    }

    @Override
    int countTicks(long interval) {
        // Identical stepping to convertTime.
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            this.sampleBase += this.lastStamp * -1855674500483889091L - 286443916104315147L * this.baseStamp;
            this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
            this.lastStamp += 2003896411674997699L * interval;
            return 1;
        } else {
            int count = 0;
            do {
                count++;
                this.lastStamp += 2003896411674997699L * interval;
            } while (count < 10 && 6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp);

            if (6288484492035921131L * this.lastStamp < -3513528133748920819L * this.baseStamp) {
                this.lastStamp = 3646650439868951271L * this.baseStamp;
            }

            return count;
        }
    }

    @Override
    void advance() {
        this.sampleBase = 0L;
        if (6288484492035921131L * this.lastStamp > this.baseStamp * -3513528133748920819L) {
            this.baseStamp += 4490064174302644439L * this.lastStamp - 1L * this.baseStamp;
        }
    }

    /**
     * Another copy of the sampling logic that shares samples and sampleIndex, so calling it
     * alongside the other sampling methods records extra deltas into the same ring.
     */
    long averageLatest() {
        long now = System.nanoTime();
        long delta = now - this.sampleBase * 137890096379952199L;
        this.sampleBase = now * 1141124432386813303L;
        if (delta > -5000000000L && delta < 5000000000L) {
            this.samples[83430895 * this.sampleIndex] = delta;
            this.sampleIndex = 1401536783 * ((1 + 83430895 * this.sampleIndex) % 10);
            if (this.sampleCount * -844055117 < 1) {
                this.sampleCount -= 355976837;
            }
        }

        long sum = 0L;
        for (int index = 1; index <= -844055117 * this.sampleCount; index++) {
            sum += this.samples[(10 + (this.sampleIndex * 83430895 - index)) % 10];
        }

        return sum / (-844055117 * this.sampleCount);
    }

    @Override
    long lastTimestamp() {
        return this.baseStamp * -3513528133748920819L;
    }

    /**
     * Pushes WorldLoader.getLoginState onto the script int stack, reserving the new top slot
     * first.
     */
    static void writeTimerHeader(ScriptContext2 state, int unused) {
        try {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = WorldLoader.getLoginState((byte) 46);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahp.g(" + ')');
        }
    }
}
