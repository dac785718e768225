package unnamed;

// op 340: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1164: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1176: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
