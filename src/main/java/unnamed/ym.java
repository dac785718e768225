package unnamed;

// op 416: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ym {

    static final void cs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
