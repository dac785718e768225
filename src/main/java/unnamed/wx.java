package unnamed;

// op 668: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class wx {

    static final void awz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
