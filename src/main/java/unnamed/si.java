package unnamed;

// op 379: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 846: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class si {

    static final void fs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
