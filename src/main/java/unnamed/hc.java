package unnamed;

// op 573: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1107: no file binds this opcode to a handler body; like hv's default case, it throws.
class hc {

    static final void dg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void bn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
