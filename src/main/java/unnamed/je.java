package unnamed;

// op 529: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 744: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 861: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class je {

    static final void aub(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void auc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void gs(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
