package unnamed;

// op 185: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 289: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 929: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
