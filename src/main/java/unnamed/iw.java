package unnamed;

// op 35: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 264: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 544: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 996: no file binds this opcode to a handler body; like hv's default case, it throws.
class iw {

    static final void dv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void arj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void js(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
