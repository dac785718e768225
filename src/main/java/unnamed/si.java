package unnamed;

// op 379: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 846: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class si {

    static final void fs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
