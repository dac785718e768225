package unnamed;

// op 1069: no file binds this opcode to a handler body; like hv's default case, it throws.
class ub {

    static final void ax(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
