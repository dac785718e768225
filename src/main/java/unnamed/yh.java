package unnamed;

// op 539: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 785: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yh {

    static final void alv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
