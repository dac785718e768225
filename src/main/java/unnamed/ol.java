package unnamed;

// op 10: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 368: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 762: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 948: no file binds this opcode to a handler body; like hv's default case, it throws.
class ol {

    static final void wt(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amh(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aja(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void nm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
