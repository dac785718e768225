package unnamed;

// op 206: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 319: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 546: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ga {

    static final void asw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ag(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void acc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
