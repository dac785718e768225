package unnamed;

// op 114: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 525: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1218: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vs {

    static final void vk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void m(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void xf(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
