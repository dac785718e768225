package unnamed;

// op 216: no file binds this opcode to a handler body; like hv's default case, it throws.
class yg {

    static final void aij(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
