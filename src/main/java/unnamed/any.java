package unnamed;

// op 74: no file binds this opcode to a handler body; like hv's default case, it throws.
class any {

    static final void avj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
