package unnamed;

// op 106: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 943: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1047: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1051: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ik {

    static final void wy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void s(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void tq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void afc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
