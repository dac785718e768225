package unnamed;

// op 347: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 443: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 671: no file binds this opcode to a handler body; like hv's default case, it throws.
class oy {

    static final void kc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akn(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void xv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
