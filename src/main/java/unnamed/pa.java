package unnamed;

// op 553: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 890: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1182: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pa {

    static final void agc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void tl(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ba(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
