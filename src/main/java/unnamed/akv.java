package unnamed;

// op 656: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 754: no file binds this opcode to a handler body; like hv's default case, it throws.
class akv {

    static final void apf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
