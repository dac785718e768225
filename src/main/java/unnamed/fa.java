package unnamed;

// op 829: no file binds this opcode to a handler body; like hv's default case, it throws.
class fa {

    static final void s(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
