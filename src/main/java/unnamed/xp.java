package unnamed;

// op 342: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 681: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 818: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 842: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class xp {

    static final void ath(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ash(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aqz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void us(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
