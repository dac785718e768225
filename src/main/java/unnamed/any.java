package unnamed;

// op 74: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class any {

    static final void avj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
