package unnamed;

// op 122: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 583: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 642: no file binds this opcode to a handler body; like hv's default case, it throws.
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
