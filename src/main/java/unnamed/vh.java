package unnamed;

// op 639: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 721: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class vh {

    static final void aek(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
