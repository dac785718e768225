package unnamed;

// op 207: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 360: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 885: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class a {

    static final void afb(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void avv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ag(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
