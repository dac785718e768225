package unnamed;

// op 622: no file binds this opcode to a handler body; like hv's default case, it throws.
class akw {

    static final void pm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
