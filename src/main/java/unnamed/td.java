package unnamed;

// op 232: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1079: no file binds this opcode to a handler body; like hv's default case, it throws.
class td {

    static final void anq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void axn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
