package unnamed;

// op 120: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class am {

    static final void aty(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
