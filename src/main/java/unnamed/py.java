package unnamed;

// op 288: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 332: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class py {

    static final void ahh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void sn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
