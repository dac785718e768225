package unnamed;

// op 993: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 468 (hv.handleOp468 calls only el): a step the program does not carry; like hv's default case, it throws.
class ud {

    static final void aka(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static void el(int dummy) {
        throw new RuntimeException();
    }
}
