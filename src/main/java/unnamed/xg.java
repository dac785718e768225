package unnamed;

// op 189: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1155: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1208: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class xg {

    static final void pj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amm(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void aaj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
