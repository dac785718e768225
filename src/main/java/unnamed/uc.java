package unnamed;

// op 122: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 583: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 642: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
