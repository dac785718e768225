package unnamed;

// op 573: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1107: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class hc {

    static final void dg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void bn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
