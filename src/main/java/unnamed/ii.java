package unnamed;

// op 2: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 307: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 499: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1061: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1090: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ii {

    static final void aib(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void sg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void qi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void apy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
