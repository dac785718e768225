package unnamed;

// op 115: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 383: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 918: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pk {

    static final void zg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void zm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
