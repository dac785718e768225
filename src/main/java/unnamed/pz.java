package unnamed;

// op 58: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 519: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 745: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 905: no file binds this opcode to a handler body; like hv's default case, it throws.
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
