package unnamed;

// op 268: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 664: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 945: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1132: no file binds this opcode to a handler body; like hv's default case, it throws.
class fh {

    static final void ab(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void anl(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void iv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void vr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
