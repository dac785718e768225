package unnamed;

// op 536: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 742: no file binds this opcode to a handler body; like hv's default case, it throws.
class ih {

    static final void aki(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void es(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
