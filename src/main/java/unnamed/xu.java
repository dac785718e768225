package unnamed;

// op 276: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 387: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 464: no file binds this opcode to a handler body; like hv's default case, it throws.
class xu {

    static final void hm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void alp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
