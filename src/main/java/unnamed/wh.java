package unnamed;

// op 597: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 840: no file binds this opcode to a handler body; like hv's default case, it throws.
class wh {

    static final void sv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void uy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
