package unnamed;

// op 23: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 188: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 482: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1020: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1185: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class la {

    static final void alk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void lb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aeo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void acz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awe(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
