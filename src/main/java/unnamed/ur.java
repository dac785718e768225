package unnamed;

// op 364: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 382: no file binds this opcode to a handler body; like hv's default case, it throws.
class ur {

    static final void wn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
