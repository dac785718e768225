package unnamed;

// op 656: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 754: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akv {

    static final void apf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
