package unnamed;

// op 471: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ali {

    static final void hs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
