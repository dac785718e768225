package unnamed;

// op 508: no file binds this opcode to a handler body; like hv's default case, it throws.
class h {

    static final void hh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
