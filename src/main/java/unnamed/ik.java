package unnamed;

// op 106: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 943: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1047: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1051: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ik {

    static final void wy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void s(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void tq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void afc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
