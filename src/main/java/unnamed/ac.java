package unnamed;

// op 225: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 631: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ac {

    static final void e(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void et(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
