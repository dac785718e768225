package unnamed;

// op 39: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 166: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 215: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 251: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 438: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 730: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class px {

    static final void akg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ub(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aor(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void arm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
