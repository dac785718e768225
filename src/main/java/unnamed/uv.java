package unnamed;

// op 160: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class uv {

    static final void xn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
