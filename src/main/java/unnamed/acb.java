package unnamed;

// op 698: no file binds this opcode to a handler body; like hv's default case, it throws.
class acb {

    static final void wm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
