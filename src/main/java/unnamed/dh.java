package unnamed;

// op 1222: no file binds this opcode to a handler body; like hv's default case, it throws.
class dh {

    static final void og(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
