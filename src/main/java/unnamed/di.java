package unnamed;

// op 87: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 650: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1110: no file binds this opcode to a handler body; like hv's default case, it throws.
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
