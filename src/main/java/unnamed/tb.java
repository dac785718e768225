package unnamed;

// op 385: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1137: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class tb {

    static final void apd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
