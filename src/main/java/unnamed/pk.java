package unnamed;

// op 115: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 383: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 918: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class pk {

    static final void zg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void zm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
