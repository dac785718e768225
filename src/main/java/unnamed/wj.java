package unnamed;

// op 60: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 947: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class wj {

    static final void ati(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aou(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
