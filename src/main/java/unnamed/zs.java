package unnamed;

// op 64: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 660: no file binds this opcode to a handler body; like hv's default case, it throws.
class zs {

    static final void nf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
