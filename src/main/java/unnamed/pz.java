package unnamed;

// op 58: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 519: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 745: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 905: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pz {

    static final void acq(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void ni(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void gu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void avy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
