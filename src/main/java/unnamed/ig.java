package unnamed;

// op 405: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 822: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 912: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
