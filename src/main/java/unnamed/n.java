package unnamed;

// op 357: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 466: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 481: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 569: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class n {

    static final void arq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void abj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
