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

    // The step ClientUtil2.initPanel (an op no dispatch calls) takes before it pushes the selected live stream's viewer info
    // (ObjectDefinition4.copyViewerInfo; its twins ScriptOps9.pushViewerInfoA/B take no such step). It throws, as hv's
    // default case does for an opcode the program does not carry.
    static void refresh(int dummy) {
        throw new RuntimeException();
    }
}
