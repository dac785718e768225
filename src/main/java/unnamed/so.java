package unnamed;

// op 7: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 695: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 771: no file binds this opcode to a handler body; like hv's default case, it throws.
class so {

    static final void kv(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void ala(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void jk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
