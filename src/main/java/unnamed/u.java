package unnamed;

// op 1116: no file binds this opcode to a handler body; like hv's default case, it throws.
class u {

    static final void akx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
