package unnamed;

// op 132: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 283: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class l {

    static final void aly(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ank(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
