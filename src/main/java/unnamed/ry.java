package unnamed;

// op 610: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 751: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1026: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1062: no file binds this opcode to a handler body; like hv's default case, it throws.
class ry {

    static final void tn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void act(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void y(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
