package unnamed;

// op 347: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 443: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 671: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class oy {

    static final void kc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akn(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void xv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
