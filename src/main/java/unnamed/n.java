package unnamed;

// op 357: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 466: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 481: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 569: no file binds this opcode to a handler body; like hv's default case, it throws.
class n {

    static final void arq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void abj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
