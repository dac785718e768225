package unnamed;

// op 501: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 503: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class vp {

    static final void afs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yi(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
