package unnamed;

// op 385: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1137: no file binds this opcode to a handler body; like hv's default case, it throws.
class tb {

    static final void apd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
