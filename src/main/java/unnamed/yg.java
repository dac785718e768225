package unnamed;

// op 216: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yg {

    static final void aij(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
