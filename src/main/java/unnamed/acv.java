package unnamed;

// op 982: no file binds this opcode to a handler body; like hv's default case, it throws.
class acv {

    static final void vt(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
