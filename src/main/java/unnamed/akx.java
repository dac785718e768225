package unnamed;

// op 1214: no file binds this opcode to a handler body; like hv's default case, it throws.
class akx {

    static final void oy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
