package unnamed;

// op 196: no file binds this opcode to a handler body; like hv's default case, it throws.
class ph {

    static final void amp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
