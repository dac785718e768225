package unnamed;

// op 486: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1033: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class uf {

    static final void di(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
