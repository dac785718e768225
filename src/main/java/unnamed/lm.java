package unnamed;

// op 143: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 923: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1045: no file binds this opcode to a handler body; like hv's default case, it throws.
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
