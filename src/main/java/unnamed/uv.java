package unnamed;

// op 160: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class uv {

    static final void xn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
