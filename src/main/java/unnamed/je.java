package unnamed;

// op 529: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 744: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 861: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
