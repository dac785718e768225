package unnamed;

// op 379: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 846: no file binds this opcode to a handler body; like hv's default case, it throws.
class si {

    static final void fs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
