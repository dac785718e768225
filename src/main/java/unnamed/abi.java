package unnamed;

// op 168: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 243: no file binds this opcode to a handler body; like hv's default case, it throws.
class abi {

    static final void aom(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
