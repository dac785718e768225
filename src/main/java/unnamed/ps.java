package unnamed;

// op 310: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 349: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 453: no file binds this opcode to a handler body; like hv's default case, it throws.
class ps {

    static final void mn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void kn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
