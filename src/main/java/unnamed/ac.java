package unnamed;

// op 225: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 631: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ac {

    static final void e(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void et(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
