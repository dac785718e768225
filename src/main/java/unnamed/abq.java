package unnamed;

// op 177: no file binds this opcode to a handler body; like hv's default case, it throws.
class abq {

    static final void aqd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
