package unnamed;

// op 698: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class acb {

    static final void wm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
