package unnamed;

// op 247: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 616: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class i {

    static final void gt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
