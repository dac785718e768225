package unnamed;

// op 957: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class us {

    static final void att(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
