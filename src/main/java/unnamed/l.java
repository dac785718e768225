package unnamed;

// op 132: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 283: no file binds this opcode to a handler body; like hv's default case, it throws.
class l {

    static final void aly(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ank(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
