package unnamed;

// op 494: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 863: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 915: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1001: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class il {

    static final void ahw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ajz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void uj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ro(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
