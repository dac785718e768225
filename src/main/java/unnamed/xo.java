package unnamed;

// op 38: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 843: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1181: no file binds this opcode to a handler body; like hv's default case, it throws.
class xo {

    static final void zk(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ig(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ano(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
