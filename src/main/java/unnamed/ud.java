package unnamed;

// op 993: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 468 (hv.handleOp468 calls only el): a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ud {

    static final void aka(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static void el(int dummy) {
        throw new RuntimeException();
    }
}
