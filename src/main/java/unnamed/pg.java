package unnamed;

// op 204: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 255: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 452: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 571: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 572: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 953: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pg {

    static final void ajb(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void als(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void awd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ul(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aik(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
