package unnamed;

// op 16: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 651: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1043: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1192: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class he {

    static final void sw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ace(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void yc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void wj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
