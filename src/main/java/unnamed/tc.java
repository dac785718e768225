package unnamed;

// op 78: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 914: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class tc {

    static final void tx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aqx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
