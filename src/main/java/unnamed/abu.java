package unnamed;

// op 63: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 201: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 716: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 928: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1087: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class abu {

    static final void aky(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ako(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void q(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void cf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
