package unnamed;

// op 225: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 631: no file binds this opcode to a handler body; like hv's default case, it throws.
class ac {

    static final void e(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void et(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
