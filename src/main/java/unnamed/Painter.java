package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * One output of the mixer at a fixed sample rate. The sound buffers created at a rate near it are
 * attached to it; each pass of the mixer thread (prepare, the players write, commit) mixes what they
 * hold into 16-bit stereo frames and writes them to a line of the sound device. The buffers hold
 * stereo frames: AudioMixer configures every player's decoder STEREO. Without a line the frames are
 * dropped at the pace a line would play them, so the players still move on.
 */
public class Painter {
    final AudioMixer mixer;
    final float sampleRate;
    final List attached = new ArrayList();
    final int[] mix;
    final byte[] out;
    SourceDataLine line;
    int frames;
    long lastPass;

    Painter(AudioMixer mixer, float sampleRate, int bufferSize) {
        try {
            this.mixer = mixer;
            this.sampleRate = sampleRate;
            this.mix = new int[bufferSize / 2];
            this.out = new byte[bufferSize];

            try {
                AudioFormat format = new AudioFormat(sampleRate, 16, 2, true, false);
                this.line = AudioSystem.getSourceDataLine(format);
                this.line.open(format, bufferSize);
                this.line.start();
            } catch (Exception e) {
                // No sound device, or none that takes this format.
                this.line = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Painter.<init>(" + ')');
        }
    }

    void attach(CameraBuffer buffer, int dummy) {
        this.attached.add(buffer);
    }

    void detach(CameraBuffer buffer, int dummy) {
        this.attached.remove(buffer);
    }

    /**
     * Works out how many frames this pass may write: what the line has room for, or without a line
     * the frames that the time since the last pass has played.
     */
    void prepare(int dummy) {
        try {
            long now = System.nanoTime();
            if (this.line != null) {
                this.frames = this.line.available() / 4;
            } else {
                this.frames = this.lastPass == 0L ? 0 : (int) ((double) (now - this.lastPass) * this.sampleRate / 1.0E9D);
            }

            this.lastPass = now;
            this.frames = Math.min(this.frames, this.mix.length / 2);
            Arrays.fill(this.mix, 0, this.frames * 2, 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Painter.prepare(" + ')');
        }
    }

    /**
     * Takes the frames from every attached buffer (two little-endian 16-bit samples, left then right,
     * stepped by the ratio of its rate to this one), sums them, clips the sum to 16 bits and writes
     * it out.
     */
    void commit(int dummy) {
        try {
            synchronized (this) {
                for (int b = 0; b < this.attached.size(); ++b) {
                    this.drain((CameraBuffer) this.attached.get(b));
                }
            }

            for (int i = 0; i < this.frames * 2; ++i) {
                int sample = this.mix[i];
                if (sample > 32767) {
                    sample = 32767;
                } else if (sample < -32768) {
                    sample = -32768;
                }

                this.out[i * 2] = (byte) sample;
                this.out[i * 2 + 1] = (byte) (sample >> 8);
            }

            if (this.line != null && this.frames > 0) {
                this.line.write(this.out, 0, this.frames * 4);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Painter.commit(" + ')');
        }
    }

    void drain(CameraBuffer buffer) {
        int length = buffer.buffer.length;
        int held = (length - buffer.getRemaining()) / 4;
        double step = (double) (buffer.zoom / this.sampleRate);
        double position = 0.0D;
        int taken = 0;

        for (int i = 0; i < this.frames; ++i) {
            int frame = (int) position;
            if (frame >= held) {
                break;
            }

            for (int c = 0; c < 2; ++c) {
                int at = (buffer.readPos + frame * 4 + c * 2) % length;
                this.mix[i * 2 + c] += buffer.buffer[at] & 0xff | buffer.buffer[(at + 1) % length] << 8;
            }
            position += step;
            taken = frame + 1;
        }

        buffer.readPos = (buffer.readPos + taken * 4) % length;
        buffer.remaining += taken * 4 * 193278371;
    }
}
