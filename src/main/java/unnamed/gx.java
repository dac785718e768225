package unnamed;

// op 815: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 951: no file binds this opcode to a handler body; like hv's default case, it throws.
class gx {

    static final void alo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
