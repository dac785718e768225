package unnamed;

// op 776: no file binds this opcode to a handler body; like hv's default case, it throws.
class sk {

    static final void awm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
