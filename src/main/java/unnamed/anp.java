package unnamed;

// op 293: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class anp {

    static final void apr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
