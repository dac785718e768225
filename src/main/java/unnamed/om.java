package unnamed;

// op 183: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 462: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class om {

    static final void nl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
