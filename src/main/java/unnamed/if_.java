package unnamed;

// op 637: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 869: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 969: no file binds this opcode to a handler body; like hv's default case, it throws.
class if_ {

    static final void nj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void abx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
