package unnamed;

// op 417: no file binds this opcode to a handler body; like hv's default case, it throws.
class ue {

    static final void ql(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
