package unnamed;

// op 347: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 443: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 671: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class oy {

    static final void kc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akn(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void xv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
