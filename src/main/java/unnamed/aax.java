package unnamed;

// op 588: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class aax {

    static final void uw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
