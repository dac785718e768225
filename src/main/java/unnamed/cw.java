package unnamed;

// op 516: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 670: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class cw {

    static final void tw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
