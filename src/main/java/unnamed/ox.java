package unnamed;

// op 615: no file binds this opcode to a handler body; like hv's default case, it throws.
class ox {

    static final void aif(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
