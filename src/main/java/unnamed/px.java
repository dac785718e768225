package unnamed;

// op 39: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 166: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 215: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 251: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 438: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 730: no file binds this opcode to a handler body; like hv's default case, it throws.
class px {

    static final void akg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ub(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aor(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void arm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
