package unnamed;

// op 63: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 201: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 716: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 928: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1087: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abu {

    static final void aky(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ako(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void q(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void cf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
