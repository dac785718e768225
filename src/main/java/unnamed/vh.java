package unnamed;

// op 639: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 721: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vh {

    static final void aek(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
