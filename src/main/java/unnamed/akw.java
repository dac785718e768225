package unnamed;

// op 622: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akw {

    static final void pm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
