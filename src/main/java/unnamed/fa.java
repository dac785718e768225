package unnamed;

// op 829: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class fa {

    static final void s(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
