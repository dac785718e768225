package unnamed;

// op 232: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1079: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class td {

    static final void anq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void axn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
