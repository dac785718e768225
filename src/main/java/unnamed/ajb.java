package unnamed;

// op 159: no file binds this opcode to a handler body; like hv's default case, it throws.
class ajb {

    static final void wb(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
