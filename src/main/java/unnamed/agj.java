package unnamed;

// op 46: no file binds this opcode to a handler body; like hv's default case, it throws.
class agj {

    static final void l(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
