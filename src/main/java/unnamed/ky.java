package unnamed;

// op 476: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 647: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 834: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 857: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1170: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
