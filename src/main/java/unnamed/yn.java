package unnamed;

// op 1096: no file binds this opcode to a handler body; like hv's default case, it throws.
class yn {

    static final void akp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
