package unnamed;

// op 185: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 289: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 929: no file binds this opcode to a handler body; like hv's default case, it throws.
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
