package unnamed;

// op 760: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1010: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class y {

    static final void fw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void yq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
