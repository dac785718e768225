package unnamed;

// op 20: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 403: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class dl {

    static final void jl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
