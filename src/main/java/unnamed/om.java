package unnamed;

// op 183: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 462: no file binds this opcode to a handler body; like hv's default case, it throws.
class om {

    static final void nl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
