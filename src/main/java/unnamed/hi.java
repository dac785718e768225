package unnamed;

// op 1016: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1052: no file binds this opcode to a handler body; like hv's default case, it throws.
class hi {

    static final void aqs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void lk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
