package unnamed;

/**
 * The channel layout a sound buffer is created with; compared by identity.
 */
public class Channel2 {
    public static final Channel2 MONO = new Channel2();
    public static final Channel2 STEREO = new Channel2();
    /**
     * What the silent backend configures its players with where the mixer names STEREO.
     */
    public static final Channel2 DEFAULT = STEREO;

    Channel2() {
    }
}
