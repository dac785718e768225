package unnamed;

// op 760: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1010: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class y {

    static final void fw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void yq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
