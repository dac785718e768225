package unnamed;

// op 494: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 863: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 915: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1001: no file binds this opcode to a handler body; like hv's default case, it throws.
class il {

    static final void ahw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ajz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void uj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ro(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
