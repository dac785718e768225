package unnamed;

// op 506: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 633: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 855: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class vq {

    static final void agu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aar(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void go(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
