package unnamed;

// op 309: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 700: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 728: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 836: no file binds this opcode to a handler body; like hv's default case, it throws.
class pl {

    static final void ab(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aiy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void oq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
