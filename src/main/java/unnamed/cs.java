package unnamed;

// op 130: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 274: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 677: no file binds this opcode to a handler body; like hv's default case, it throws.
class cs {

    static final void im(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void afv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
