package unnamed;

// op 318: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 485: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 618: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 773: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1031: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ha {

    static final void bp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ama(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void awu(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void sp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
