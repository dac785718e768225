package unnamed;

// op 656: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 754: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akv {

    static final void apf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void akc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
