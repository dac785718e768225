package unnamed;

// op 276: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 387: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 464: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
