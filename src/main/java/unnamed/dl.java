package unnamed;

// op 20: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 403: no file binds this opcode to a handler body; like hv's default case, it throws.
class dl {

    static final void jl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
