package unnamed;

// op 130: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 274: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 677: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class cs {

    static final void im(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void afv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
