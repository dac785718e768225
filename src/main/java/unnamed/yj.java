package unnamed;

// op 231: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yj {

    static final void atx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
