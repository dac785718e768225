package unnamed;

// op 405: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 822: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 912: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ig {

    static final void z(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void tg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
