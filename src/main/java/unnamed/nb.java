package unnamed;

// op 794: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 844: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 895: no file binds this opcode to a handler body; like hv's default case, it throws.
class nb {

    static final void sd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adh(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ll(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
