package unnamed;

// op 106: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 943: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1047: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1051: no file binds this opcode to a handler body; like hv's default case, it throws.
class ik {

    static final void wy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void s(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void tq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void afc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
