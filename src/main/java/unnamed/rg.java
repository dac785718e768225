package unnamed;

// op 311: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1056: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1144: no file binds this opcode to a handler body; like hv's default case, it throws.
class rg {

    static final void l(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void y(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
