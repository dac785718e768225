package unnamed;

// op 247: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 616: no file binds this opcode to a handler body; like hv's default case, it throws.
class i {

    static final void gt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
