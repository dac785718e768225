package unnamed;

// op 206: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 319: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 546: no file binds this opcode to a handler body; like hv's default case, it throws.
class ga {

    static final void asw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ag(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void acc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
