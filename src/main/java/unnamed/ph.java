package unnamed;

// op 196: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ph {

    static final void amp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
