package unnamed;

// op 476: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 647: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 834: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 857: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1170: no file binds this opcode to a handler body; like hv's default case, it throws.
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
