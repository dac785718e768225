package unnamed;

// op 318: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 485: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 618: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 773: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1031: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
