package unnamed;

// op 33: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akf {

    static final void if__2(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
