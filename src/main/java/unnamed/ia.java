package unnamed;

// op 523: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 607: no file binds this opcode to a handler body; like hv's default case, it throws.
class ia {

    static final void w(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
