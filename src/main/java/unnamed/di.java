package unnamed;

// op 87: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 650: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1110: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class di {

    static final void aih(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aae(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void abr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
