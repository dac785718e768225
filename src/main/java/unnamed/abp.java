package unnamed;

// op 1055: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1085: no file binds this opcode to a handler body; like hv's default case, it throws.
class abp {

    static final void lj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void rz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
