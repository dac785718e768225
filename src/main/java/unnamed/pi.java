package unnamed;

// op 458: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1220: no file binds this opcode to a handler body; like hv's default case, it throws.
class pi {

    static final void agm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
