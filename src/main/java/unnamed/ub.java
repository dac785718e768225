package unnamed;

// op 1069: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ub {

    static final void ax(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
