package unnamed;

// op 8: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1126: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class aet {

    static final void w(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void atg(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
