package unnamed;

// op 206: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 319: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 546: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ga {

    static final void asw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ag(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void acc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
