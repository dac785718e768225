package unnamed;

// op 64: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 660: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class zs {

    static final void nf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
