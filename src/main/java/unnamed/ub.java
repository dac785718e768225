package unnamed;

// op 1069: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ub {

    static final void ax(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
