package unnamed;

// op 490: no file binds this opcode to a handler body; like hv's default case, it throws.
class lh {

    static final void arb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
