package unnamed;

// op 246: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 369: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ld {

    static final void sl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void nw(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
