package unnamed;

// op 115: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 383: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 918: no file binds this opcode to a handler body; like hv's default case, it throws.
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
