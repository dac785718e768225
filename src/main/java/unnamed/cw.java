package unnamed;

// op 516: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 670: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class cw {

    static final void tw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
