package unnamed;

// op 760: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1010: no file binds this opcode to a handler body; like hv's default case, it throws.
class y {

    static final void fw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void yq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
