package unnamed;

// op 169: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class tn {

    static final void agw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
