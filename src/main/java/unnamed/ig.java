package unnamed;

// op 405: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 822: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 912: no file binds this opcode to a handler body; like hv's default case, it throws.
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
