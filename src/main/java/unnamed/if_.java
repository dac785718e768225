package unnamed;

// op 637: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 869: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 969: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class if_ {

    static final void nj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void abx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
