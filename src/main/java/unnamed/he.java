package unnamed;

// op 16: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 651: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1043: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1192: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
