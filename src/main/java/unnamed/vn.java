package unnamed;

// op 1084: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1092: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vn {

    static final void pu(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void aok(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
