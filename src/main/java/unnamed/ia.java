package unnamed;

// op 523: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 607: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ia {

    static final void w(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
