package unnamed;

// op 490: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class lh {

    static final void arb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
