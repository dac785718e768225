package unnamed;

// op 146: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class sj {

    static final void ami(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
