package unnamed;

// op 815: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 951: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class gx {

    static final void alo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
