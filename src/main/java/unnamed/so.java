package unnamed;

// op 7: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 695: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 771: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class so {

    static final void kv(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void ala(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void jk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
