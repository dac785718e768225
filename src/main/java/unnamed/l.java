package unnamed;

// op 132: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 283: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class l {

    static final void aly(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ank(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
