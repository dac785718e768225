package unnamed;

// op 318: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 485: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 618: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 773: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1031: no file binds this opcode to a handler body; like hv's default case, it throws.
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
