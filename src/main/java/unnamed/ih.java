package unnamed;

// op 536: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 742: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ih {

    static final void aki(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void es(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
