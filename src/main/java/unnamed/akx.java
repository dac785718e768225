package unnamed;

// op 1214: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akx {

    static final void oy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
