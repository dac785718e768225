package unnamed;

// op 1096: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yn {

    static final void akp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
