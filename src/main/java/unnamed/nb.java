package unnamed;

// op 794: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 844: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 895: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class nb {

    static final void sd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adh(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ll(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
