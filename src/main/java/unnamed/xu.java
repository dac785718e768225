package unnamed;

// op 276: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 387: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 464: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class xu {

    static final void hm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void awi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void alp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
