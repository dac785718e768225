package unnamed;

// op 325: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 634: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 654: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 756: no file binds this opcode to a handler body; like hv's default case, it throws.
class xm {

    static final void sy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aga(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void b(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
