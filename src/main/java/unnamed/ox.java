package unnamed;

// op 615: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ox {

    static final void aif(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
