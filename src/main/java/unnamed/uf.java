package unnamed;

// op 486: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1033: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class uf {

    static final void di(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void dr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
