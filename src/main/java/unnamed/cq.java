package unnamed;

// op 348: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 504: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 657: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 866: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class cq {

    static final void aak(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ng(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void le(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
