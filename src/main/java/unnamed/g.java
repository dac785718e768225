package unnamed;

// op 514: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 792: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class g {

    static final void ol(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void qy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
