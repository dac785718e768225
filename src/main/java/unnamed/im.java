package unnamed;

// op 530: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 559: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1151: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class im {

    static final void bw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ev(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void axg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
