package unnamed;

// op 60: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 947: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class wj {

    static final void ati(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aou(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
