package unnamed;

// op 342: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 681: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 818: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 842: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
