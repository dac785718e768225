package unnamed;

// op 508: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class h {

    static final void hh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
