package unnamed;

// op 835: no file binds this opcode to a handler body; like hv's default case, it throws.
class ahv {

    static final void eu(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
