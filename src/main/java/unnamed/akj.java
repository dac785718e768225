package unnamed;

// op 1089: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akj {

    static final void aps(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
