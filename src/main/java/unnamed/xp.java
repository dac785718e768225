package unnamed;

// op 342: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 681: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 818: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 842: no file binds this opcode to a handler body; like hv's default case, it throws.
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
