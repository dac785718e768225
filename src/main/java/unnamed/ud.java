package unnamed;

// op 993: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 468 (hv.handleOp468 calls only el): absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ud {

    static final void aka(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static void el(int dummy) {
        throw new RuntimeException();
    }
}
