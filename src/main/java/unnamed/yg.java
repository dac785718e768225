package unnamed;

// op 216: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yg {

    static final void aij(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
