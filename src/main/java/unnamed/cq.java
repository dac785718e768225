package unnamed;

// op 348: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 504: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 657: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 866: no file binds this opcode to a handler body; like hv's default case, it throws.
class cq {

    static final void aak(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ng(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void le(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
