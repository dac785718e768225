package unnamed;

// op 417: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ue {

    static final void ql(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
