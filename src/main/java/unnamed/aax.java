package unnamed;

// op 588: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class aax {

    static final void uw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
