package unnamed;

// op 668: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class wx {

    static final void awz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
