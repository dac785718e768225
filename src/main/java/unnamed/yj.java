package unnamed;

// op 231: no file binds this opcode to a handler body; like hv's default case, it throws.
class yj {

    static final void atx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
