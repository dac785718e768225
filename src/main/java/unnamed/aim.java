package unnamed;

// op 340: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1164: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1176: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
