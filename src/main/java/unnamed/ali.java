package unnamed;

// op 471: no file binds this opcode to a handler body; like hv's default case, it throws.
class ali {

    static final void hs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
