package unnamed;

// op 309: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 700: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 728: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 836: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pl {

    static final void ab(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aiy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void oq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
