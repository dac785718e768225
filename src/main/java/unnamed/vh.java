package unnamed;

// op 639: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 721: no file binds this opcode to a handler body; like hv's default case, it throws.
class vh {

    static final void aek(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
