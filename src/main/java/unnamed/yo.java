package unnamed;

// op 95: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 153: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1041: no file binds this opcode to a handler body; like hv's default case, it throws.
class yo {

    static final void aqw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void alh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void avh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
