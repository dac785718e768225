package unnamed;

// op 458: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1220: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class pi {

    static final void agm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
