package unnamed;

// op 207: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 360: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 885: no file binds this opcode to a handler body; like hv's default case, it throws.
class a {

    static final void afb(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void avv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ag(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
