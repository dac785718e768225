package unnamed;

// op 185: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 289: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 929: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ij {

    static final void aiu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void acf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void add(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
