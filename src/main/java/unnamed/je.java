package unnamed;

// op 529: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 744: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 861: no file binds this opcode to a handler body; like hv's default case, it throws.
class je {

    static final void aub(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void auc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void gs(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
