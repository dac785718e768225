package unnamed;

// op 768: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class of {

    static final void aws(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
