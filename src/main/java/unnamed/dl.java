package unnamed;

// op 20: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 403: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class dl {

    static final void jl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
