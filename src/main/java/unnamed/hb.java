package unnamed;

// op 294: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1221: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class hb {

    static final void arw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void amk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
