package unnamed;

// op 467: no file binds this opcode to a handler body; like hv's default case, it throws.
class yp {

    static final void awq(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
