package unnamed;

// op 334: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 696: no file binds this opcode to a handler body; like hv's default case, it throws.
class ep {

    static final void arf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
