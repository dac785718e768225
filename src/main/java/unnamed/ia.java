package unnamed;

// op 523: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 607: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ia {

    static final void w(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
