package unnamed;

// op 644: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akl {

    static final void de(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
