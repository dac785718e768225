package unnamed;

// op 766: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 833: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 901: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 904: no file binds this opcode to a handler body; like hv's default case, it throws.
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
