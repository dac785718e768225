package unnamed;

// op 16: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 651: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1043: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1192: no file binds this opcode to a handler body; like hv's default case, it throws.
class he {

    static final void sw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ace(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void wj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
