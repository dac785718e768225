package unnamed;

// op 74: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class any {

    static final void avj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
