package unnamed;

// op 766: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 833: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 901: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 904: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class sm {

    static final void yp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void afa(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ib(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void it(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
