package unnamed;

// op 1037: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ao {

    static final void ak(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
