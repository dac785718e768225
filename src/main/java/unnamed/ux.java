package unnamed;

// op 561: no file binds this opcode to a handler body; like hv's default case, it throws.
class ux {

    static final void alb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
