package unnamed;

// op 63: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 201: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 716: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 928: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1087: no file binds this opcode to a handler body; like hv's default case, it throws.
class abu {

    static final void aky(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ako(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void q(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void cf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
