package unnamed;

// op 776: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class sk {

    static final void awm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
