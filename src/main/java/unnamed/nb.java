package unnamed;

// op 794: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 844: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 895: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class nb {

    static final void sd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adh(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ll(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
