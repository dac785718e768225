package unnamed;

// op 204: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 255: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 452: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 571: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 572: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 953: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
