package unnamed;

// op 143: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 923: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1045: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
