/*
 * Filters envelope values through a table of decaying weights and writes each result as one
 * unsigned byte sample. The AbstractEnvelope stage callbacks each add value × weight / 4096 into
 * accumulator. The emit callbacks then rectify, clamp and store that sum, and clear the
 * accumulator for the next sample.
 */
package unnamed;

public class SampleEncoder extends AbstractEnvelope {

    int writeIndex;
    /**
     * Weight per tap, in 1/4096 units; tapCount must already be set when this initialiser runs,
     * which is after the super constructor.
     */
    final int[] coeffTable = new int[tapCount];
    byte[] outputBuffer;
    int accumulator;

    @Override
    void stepRelease(int tap, int value) {
        // The product is formed first and then shifted right by 12, which divides by 4096, so a
        // weight of 4096 passes the value through unchanged.
        this.accumulator += value * this.coeffTable[tap] >> 12;
    }

    @Override
    void resetState() {
        this.writeIndex = 0;
        this.accumulator = 0;
    }

    @Override
    void stepAttack(int tap, int value) {
        this.accumulator += value * this.coeffTable[tap] >> 12;
    }

    @Override
    void emitSampleH() {
        // The sum is rectified and capped at 4095, so the shift by 4 yields 0..255; for example,
        // 4095 gives 255.
        this.accumulator = Math.abs(this.accumulator);
        if (this.accumulator >= 4096) {
            this.accumulator = 4095;
        }

        byte sampleLow = (byte) (this.accumulator >> 4);
        this.writeSampleByte(this.writeIndex++, sampleLow);
        this.accumulator = 0;
    }

    void writeSampleByte(int index, byte sample) {
        // Maps 0..255 to 127..254 by halving and adding 127; the & 255 undoes the sign extension
        // of the byte, so 255 stored as -1 becomes 254.
        this.outputBuffer[index] = (byte) (127 + ((sample & 255) >> 1));
    }

    @Override
    void stepDecay(int tap, int value) {
        this.accumulator += value * this.coeffTable[tap] >> 12;
    }

    @Override
    void reset() {
        this.writeIndex = 0;
        this.accumulator = 0;
    }

    SampleEncoder(int baseArg0, int baseArg1, int baseArg2, int baseArg3, int baseArg4, float decay) {
        super(baseArg0, baseArg1, baseArg2, baseArg3, baseArg4);

		for (int index = 0; index < this.tapCount; index++){
            // Weight i is 4096 × decay^i truncated to a short, so decay 0.5 gives 4096, 2048, 1024
            // and so on.
            this.coeffTable[index] = (short) (4096.0 * Math.pow(decay, index));
        }
    }

    void writeSampleValue(int index, byte sample) {
        // Ignores index and writes at writeIndex, advancing it.
        this.outputBuffer[this.writeIndex++] = (byte) (127 + ((sample & 255) >> 1));
    }

    @Override
    void emitSampleA() {
        this.accumulator = Math.abs(this.accumulator);
        if (this.accumulator >= 4096) {
            this.accumulator = 4095;
        }

        byte sampleLow = (byte) (this.accumulator >> 4);
        this.writeSampleByte(this.writeIndex++, sampleLow);
        this.accumulator = 0;
    }

    void writeSampleRaw(int index, byte sample) {
        this.outputBuffer[this.writeIndex++] = (byte) (127 + ((sample & 255) >> 1));
    }

    @Override
    void emitSampleP() {
        this.accumulator = Math.abs(this.accumulator);
        if (this.accumulator >= 4096) {
            this.accumulator = 4095;
        }

        byte sampleLow = (byte) (this.accumulator >> 4);
        this.writeSampleByte(this.writeIndex++, sampleLow);
        this.accumulator = 0;
    }

    @Override
    void stepSustain(int tap, int value) {
        this.accumulator += value * this.coeffTable[tap] >> 12;
    }
}
