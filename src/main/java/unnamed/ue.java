package unnamed;

// op 417: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ue {

    static final void ql(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
