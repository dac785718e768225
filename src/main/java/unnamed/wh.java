package unnamed;

// op 597: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 840: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class wh {

    static final void sv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void uy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
