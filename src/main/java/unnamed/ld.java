package unnamed;

// op 246: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 369: no file binds this opcode to a handler body; like hv's default case, it throws.
class ld {

    static final void sl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void nw(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
