package unnamed;

// op 829: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class fa {

    static final void s(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
