package unnamed;

// op 490: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class lh {

    static final void arb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
