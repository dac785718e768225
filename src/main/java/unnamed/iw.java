package unnamed;

// op 35: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 264: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 544: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 996: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class iw {

    static final void dv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void arj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void js(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
