package unnamed;

// op 1037: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ao {

    static final void ak(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
