package unnamed;

// op 194: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 250: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 496: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1198: no file binds this opcode to a handler body; like hv's default case, it throws.
class ov {

    static final void atf(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aef(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ada(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aob(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
