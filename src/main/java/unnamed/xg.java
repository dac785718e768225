package unnamed;

// op 189: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1155: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1208: no file binds this opcode to a handler body; like hv's default case, it throws.
class xg {

    static final void pj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amm(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void aaj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
