package unnamed;

// op 1222: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class dh {

    static final void og(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
