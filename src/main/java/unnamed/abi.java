package unnamed;

// op 168: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 243: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class abi {

    static final void aom(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
