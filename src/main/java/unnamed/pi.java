package unnamed;

// op 458: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1220: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pi {

    static final void agm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
