package unnamed;

// op 556: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1187: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class aam {

    static final void fx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void xk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
