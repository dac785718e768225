package unnamed;

// op 168: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 243: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abi {

    static final void aom(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
