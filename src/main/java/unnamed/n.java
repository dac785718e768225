package unnamed;

// op 357: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 466: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 481: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 569: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class n {

    static final void arq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void abj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
