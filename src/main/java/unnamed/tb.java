package unnamed;

// op 385: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1137: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class tb {

    static final void apd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
