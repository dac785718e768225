package unnamed;

// op 967: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1136: no file binds this opcode to a handler body; like hv's default case, it throws.
class vj {

    static final void ahp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void vu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
