package unnamed;

// op 1094: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class tx {

    static final void apm(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
