package unnamed;

// op 196: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ph {

    static final void amp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
