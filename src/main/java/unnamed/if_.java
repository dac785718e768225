package unnamed;

// op 637: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 869: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 969: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class if_ {

    static final void nj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void abx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
