package unnamed;

// op 325: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 634: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 654: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 756: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class xm {

    static final void sy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aga(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void b(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
