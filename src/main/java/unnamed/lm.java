package unnamed;

// op 143: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 923: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1045: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class lm {

    static final void aqr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aeq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ze(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
