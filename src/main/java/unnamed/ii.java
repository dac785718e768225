package unnamed;

// op 2: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 307: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 499: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1061: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1090: no file binds this opcode to a handler body; like hv's default case, it throws.
class ii {

    static final void aib(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void sg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void apy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
