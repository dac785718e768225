package unnamed;

// op 122: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 583: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 642: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class uc {

    static final void yd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void cz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void rf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
