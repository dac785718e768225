package unnamed;

// op 506: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 633: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 855: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vq {

    static final void agu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aar(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void go(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
