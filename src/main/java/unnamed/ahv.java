package unnamed;

// op 835: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ahv {

    static final void eu(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
