package unnamed;

// op 148: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 406: no file binds this opcode to a handler body; like hv's default case, it throws.
class fz {

    static final void dk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ant(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
