package unnamed;

// op 38: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 843: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1181: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class xo {

    static final void zk(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ig(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ano(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
