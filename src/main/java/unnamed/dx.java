package unnamed;

// op 827: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class dx {

    static final void ao(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
