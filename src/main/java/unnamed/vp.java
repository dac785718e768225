package unnamed;

// op 501: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 503: no file binds this opcode to a handler body; like hv's default case, it throws.
class vp {

    static final void afs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yi(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
