package unnamed;

// op 364: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 382: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ur {

    static final void wn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
