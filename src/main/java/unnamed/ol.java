package unnamed;

// op 10: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 368: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 762: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 948: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ol {

    static final void wt(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amh(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aja(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void nm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
