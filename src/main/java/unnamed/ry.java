package unnamed;

// op 610: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 751: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1026: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1062: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ry {

    static final void tn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void act(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void y(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
