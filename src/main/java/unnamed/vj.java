package unnamed;

// op 967: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1136: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vj {

    static final void ahp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void vu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
