package unnamed;

// op 553: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 890: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1182: no file binds this opcode to a handler body; like hv's default case, it throws.
class pa {

    static final void agc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void tl(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ba(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
