package unnamed;

// op 1016: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1052: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class hi {

    static final void aqs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void lk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
