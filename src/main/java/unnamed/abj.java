package unnamed;

// op 77: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abj {

    static final void qa(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
