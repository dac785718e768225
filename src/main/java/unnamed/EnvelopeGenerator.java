/*
 * Turns a series of input values into bytes in buffer using 12-bit fixed-point arithmetic, where
 * 4096 stands for 1.0. For each output byte, a step method runs first with iteration 0 and then
 * with nonzero iterations, each adding a weighted term to output. An emit method then scales
 * output into 0..255, writes it at writeIndex and prepares the next byte. stepAttack, stepDecay,
 * stepSustain and stepRelease share one body, as do the three emit methods, and reset matches
 * resetState.
 */
package unnamed;

public class EnvelopeGenerator extends AbstractEnvelope {
    byte[] buffer;
    int writeIndex;
    /**
     * attackScale times 4096. It turns the previous level into the weight for the next term, and
     * that weight is clamped to 0..4096.
     */
    final int attackRate;
    int level;
    /**
     * releaseScale times 4096; each term starts from releaseLevel minus the absolute input value.
     */
    final int releaseLevel;
    int sustain;
    int output;
    /**
     * Weight of the next nonzero-iteration term. It starts at decayFactor and is multiplied by it
     * after each such term, so with decayFactor 2048 the weights run 2048, 1024, 512. Each emit
     * restores it to decayFactor.
     */
    int decayCoeff;
    final int decayFactor;

    @Override
    void stepRelease(int iteration, int value) {
        if(iteration != 0) {
            this.sustain = this.level * this.attackRate >> 12;
            if(this.sustain < 0) {
                this.sustain = 0;
            } else if(this.sustain > 4096) {
                this.sustain = 4096;
            }

            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.level = this.level * this.sustain >> 12;
            this.output += this.level * this.decayCoeff >> 12;
            this.decayCoeff = this.decayCoeff * this.decayFactor >> 12;
        } else {
            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.sustain = 4096;
            this.output = this.level;
        }

    }

    @Override
    void emitSampleH() {
        this.decayCoeff = this.decayFactor;
        // Shifting by 4 maps output onto a byte range: 2304 becomes 144, and anything from 4096 up
        // clamps to 255.
        this.output >>= 4;
        if(this.output < 0) {
            this.output = 0;
        } else if(this.output > 255) {
            this.output = 255;
        }

        // Values from 128 to 255 become negative Java bytes with the same bit pattern. writeIndex
        // advances once per byte, and output is cleared for the next one.
        this.writeByteY(this.writeIndex++, (byte) this.output);
        this.output = 0;
    }

    void writeByteY(int index, byte value) {
        this.buffer[index] = value;
    }

    void writeByteR(int index, byte value) {
        this.buffer[index] = value;
    }

    @Override
    void emitSampleA() {
        this.decayCoeff = this.decayFactor;
        this.output >>= 4;
        if(this.output < 0) {
            this.output = 0;
        } else if(this.output > 255) {
            this.output = 255;
        }

        this.writeByteY(this.writeIndex++, (byte) this.output);
        this.output = 0;
    }

    void writeByteW(int index, byte value) {
        this.buffer[index] = value;
    }

    void writeByteX(int index, byte value) {
        this.buffer[index] = value;
    }

    void writeByteV(int index, byte value) {
        this.buffer[index] = value;
    }

    @Override
    void stepAttack(int iteration, int value) {
        if(iteration != 0) {
            this.sustain = this.level * this.attackRate >> 12;
            if(this.sustain < 0) {
                this.sustain = 0;
            } else if(this.sustain > 4096) {
                this.sustain = 4096;
            }

            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.level = this.level * this.sustain >> 12;
            this.output += this.level * this.decayCoeff >> 12;
            this.decayCoeff = this.decayCoeff * this.decayFactor >> 12;
        } else {
            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.sustain = 4096;
            this.output = this.level;
        }

    }

    void writeByteAt(int index, byte value) {
        this.buffer[index] = value;
    }

    @Override
    void reset() {
        // Clears the write position and the running sum but leaves decayCoeff, which each emit
        // restores.
        this.writeIndex = 0;
        this.output = 0;
    }

    EnvelopeGenerator(int width, int height, int depth, int seed, int octaves, float decayExponent, float releaseScale, float attackScale) {
        super(width, height, depth, seed, octaves);
        this.attackRate = (int) (attackScale * 4096.0F);
        this.releaseLevel = (int) (releaseScale * 4096.0F);
        // Math.pow(0.5, -decayExponent) equals 2 to the power decayExponent, so a decayExponent of
        // -1 gives 2048 and 0 gives 4096; decayFactor and the starting decayCoeff share this
        // value.
        this.decayFactor = this.decayCoeff = (int) (Math.pow(0.5D, (double) (-decayExponent)) * 4096.0D);
    }

    @Override
    void resetState() {
        this.writeIndex = 0;
        this.output = 0;
    }

    @Override
    void stepDecay(int iteration, int value) {
        if(iteration != 0) {
            this.sustain = this.level * this.attackRate >> 12;
            if(this.sustain < 0) {
                this.sustain = 0;
            } else if(this.sustain > 4096) {
                this.sustain = 4096;
            }

            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.level = this.level * this.sustain >> 12;
            this.output += this.level * this.decayCoeff >> 12;
            this.decayCoeff = this.decayCoeff * this.decayFactor >> 12;
        } else {
            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.sustain = 4096;
            this.output = this.level;
        }

    }

    @Override
    void stepSustain(int iteration, int value) {
        if(iteration != 0) {
            this.sustain = this.level * this.attackRate >> 12;
            if(this.sustain < 0) {
                this.sustain = 0;
            } else if(this.sustain > 4096) {
                this.sustain = 4096;
            }

            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.level = this.level * this.sustain >> 12;
            this.output += this.level * this.decayCoeff >> 12;
            this.decayCoeff = this.decayCoeff * this.decayFactor >> 12;
        } else {
            this.level = this.releaseLevel - (value < 0 ? -value : value);
            this.level = this.level * this.level >> 12;
            this.sustain = 4096;
            this.output = this.level;
        }

    }

    @Override
    void emitSampleP() {
        this.decayCoeff = this.decayFactor;
        this.output >>= 4;
        if(this.output < 0) {
            this.output = 0;
        } else if(this.output > 255) {
            this.output = 255;
        }

        this.writeByteY(this.writeIndex++, (byte) this.output);
        this.output = 0;
    }
}
