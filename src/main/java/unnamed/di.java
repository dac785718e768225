package unnamed;

// op 87: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 650: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1110: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class di {

    static final void aih(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aae(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void abr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
