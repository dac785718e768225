package unnamed;

// op 506: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 633: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 855: no file binds this opcode to a handler body; like hv's default case, it throws.
class vq {

    static final void agu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aar(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void go(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
