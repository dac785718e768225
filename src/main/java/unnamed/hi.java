package unnamed;

// op 1016: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1052: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class hi {

    static final void aqs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void lk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
