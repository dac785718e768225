package unnamed;

// op 418: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1036: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1103: no file binds this opcode to a handler body; like hv's default case, it throws.
class jb {

    static final void apl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void wx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
