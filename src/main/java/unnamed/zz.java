package unnamed;

// op 432: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 484: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1143: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class zz {

    static final void u(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aeh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aoo(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
