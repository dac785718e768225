package unnamed;

// op 561: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ux {

    static final void alb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
