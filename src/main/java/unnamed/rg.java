package unnamed;

// op 311: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1056: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1144: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class rg {

    static final void l(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void y(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
