package unnamed;

// op 179: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class uu {

    static final void avd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
