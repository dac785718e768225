package unnamed;

// op 416: no file binds this opcode to a handler body; like hv's default case, it throws.
class ym {

    static final void cs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
