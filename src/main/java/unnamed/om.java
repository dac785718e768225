package unnamed;

// op 183: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 462: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class om {

    static final void nl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
