package unnamed;

// op 539: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 785: no file binds this opcode to a handler body; like hv's default case, it throws.
class yh {

    static final void alv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
