package unnamed;

// op 432: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 484: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1143: no file binds this opcode to a handler body; like hv's default case, it throws.
class zz {

    static final void u(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aeh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aoo(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
