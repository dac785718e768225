package unnamed;

// op 1025: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1130: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// The element type of hv's record (hjItems, read last by t). The first commit holds neither the class nor its layout
// (nothing constructs an hv record), so t throws like the ops.
class hj {

    static final void fq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    hj() {
    }

    void t(ByteBuffer2 in, byte dummy) {
        throw new RuntimeException();
    }
}
