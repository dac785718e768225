package unnamed;

// op 815: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 951: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class gx {

    static final void alo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
