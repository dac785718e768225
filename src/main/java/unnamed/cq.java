package unnamed;

// op 348: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 504: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 657: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 866: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class cq {

    static final void aak(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ng(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void le(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
