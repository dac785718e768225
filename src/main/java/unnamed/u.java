package unnamed;

// op 1116: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class u {

    static final void akx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
