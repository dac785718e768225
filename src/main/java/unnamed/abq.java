package unnamed;

// op 177: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abq {

    static final void aqd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
