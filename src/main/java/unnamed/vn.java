package unnamed;

// op 1084: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1092: no file binds this opcode to a handler body; like hv's default case, it throws.
class vn {

    static final void pu(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void aok(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
