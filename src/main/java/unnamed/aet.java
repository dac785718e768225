package unnamed;

// op 8: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1126: no file binds this opcode to a handler body; like hv's default case, it throws.
class aet {

    static final void w(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void atg(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
