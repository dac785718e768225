package unnamed;

// op 963: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ut {

    static final void auf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
