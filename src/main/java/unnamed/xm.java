package unnamed;

// op 325: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 634: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 654: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 756: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class xm {

    static final void sy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aga(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void b(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
