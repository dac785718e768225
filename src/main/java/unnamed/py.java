package unnamed;

// op 288: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 332: no file binds this opcode to a handler body; like hv's default case, it throws.
class py {

    static final void ahh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void sn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
