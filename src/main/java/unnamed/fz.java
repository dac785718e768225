package unnamed;

// op 148: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 406: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class fz {

    static final void dk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ant(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
