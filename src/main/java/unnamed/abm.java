package unnamed;

// op 419: no file binds this opcode to a handler body; like hv's default case, it throws.
class abm {

    static final void aop(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
