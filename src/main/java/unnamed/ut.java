package unnamed;

// op 963: no file binds this opcode to a handler body; like hv's default case, it throws.
class ut {

    static final void auf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
