package unnamed;

// op 419: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abm {

    static final void aop(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
