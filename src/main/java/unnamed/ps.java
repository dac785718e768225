package unnamed;

// op 310: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 349: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 453: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
