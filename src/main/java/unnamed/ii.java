package unnamed;

// op 2: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 307: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 499: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1061: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1090: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
