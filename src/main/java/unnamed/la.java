package unnamed;

// op 23: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 188: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 482: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1020: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1185: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class la {

    static final void alk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void lb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aeo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void acz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awe(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
