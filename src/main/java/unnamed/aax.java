package unnamed;

// op 588: no file binds this opcode to a handler body; like hv's default case, it throws.
class aax {

    static final void uw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
