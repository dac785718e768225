package unnamed;

// op 1037: no file binds this opcode to a handler body; like hv's default case, it throws.
class ao {

    static final void ak(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
