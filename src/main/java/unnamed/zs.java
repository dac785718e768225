package unnamed;

// op 64: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 660: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class zs {

    static final void nf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
