package unnamed;

// op 514: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 792: no file binds this opcode to a handler body; like hv's default case, it throws.
class g {

    static final void ol(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void qy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
