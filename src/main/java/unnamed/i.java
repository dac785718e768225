package unnamed;

// op 247: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 616: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class i {

    static final void gt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
