package unnamed;

// op 114: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 525: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1218: no file binds this opcode to a handler body; like hv's default case, it throws.
class vs {

    static final void vk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void m(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void xf(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
