package unnamed;

// op 501: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 503: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vp {

    static final void afs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yi(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
