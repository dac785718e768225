package unnamed;

// op 294: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1221: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class hb {

    static final void arw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void amk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
