package unnamed;

// op 282: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akm {

    static final void ari(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
