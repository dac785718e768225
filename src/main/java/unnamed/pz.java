package unnamed;

// op 58: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 519: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 745: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 905: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
