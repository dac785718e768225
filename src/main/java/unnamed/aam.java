package unnamed;

// op 556: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1187: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class aam {

    static final void fx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void xk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
