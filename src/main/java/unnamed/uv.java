package unnamed;

// op 160: no file binds this opcode to a handler body; like hv's default case, it throws.
class uv {

    static final void xn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
