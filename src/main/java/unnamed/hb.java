package unnamed;

// op 294: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1221: no file binds this opcode to a handler body; like hv's default case, it throws.
class hb {

    static final void arw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void amk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
