package unnamed;

// op 310: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 349: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 453: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
