package unnamed;

// op 23: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 188: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 482: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1020: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1185: no file binds this opcode to a handler body; like hv's default case, it throws.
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
