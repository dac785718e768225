package unnamed;

// op 95: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 153: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1041: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yo {

    static final void aqw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void alh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void avh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
