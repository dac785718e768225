package unnamed;

// op 556: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1187: no file binds this opcode to a handler body; like hv's default case, it throws.
class aam {

    static final void fx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void xk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
