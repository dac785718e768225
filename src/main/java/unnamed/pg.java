package unnamed;

// op 204: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 255: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 452: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 571: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 572: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 953: no file binds this opcode to a handler body; like hv's default case, it throws.
class pg {

    static final void ajb(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void als(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void awd(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ul(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aik(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
