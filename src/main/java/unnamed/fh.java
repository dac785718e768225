package unnamed;

// op 268: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 664: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 945: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1132: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class fh {

    static final void ab(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void anl(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void iv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void vr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
