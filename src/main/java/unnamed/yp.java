package unnamed;

// op 467: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yp {

    static final void awq(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
