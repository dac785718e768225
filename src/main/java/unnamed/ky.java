package unnamed;

// op 476: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 647: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 834: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 857: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1170: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ky {

    static final void abf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void all(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void are(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void wg(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
