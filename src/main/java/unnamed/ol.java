package unnamed;

// op 10: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 368: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 762: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 948: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ol {

    static final void wt(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amh(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aja(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void nm(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
