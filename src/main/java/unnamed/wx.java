package unnamed;

// op 668: no file binds this opcode to a handler body; like hv's default case, it throws.
class wx {

    static final void awz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
