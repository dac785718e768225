package unnamed;

// op 766: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 833: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 901: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 904: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class sm {

    static final void yp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void afa(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ib(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void it(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
