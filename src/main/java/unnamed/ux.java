package unnamed;

// op 561: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ux {

    static final void alb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
