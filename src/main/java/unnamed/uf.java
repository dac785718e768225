package unnamed;

// op 486: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1033: no file binds this opcode to a handler body; like hv's default case, it throws.
class uf {

    static final void di(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
