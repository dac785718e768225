package unnamed;

// op 60: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 947: no file binds this opcode to a handler body; like hv's default case, it throws.
class wj {

    static final void ati(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aou(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
