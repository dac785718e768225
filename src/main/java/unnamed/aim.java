package unnamed;

// op 340: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1164: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1176: no file binds this opcode to a handler body; like hv's default case, it throws.
class aim {

    static final void aba(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ape(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void an(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
