package unnamed;

// op 619: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ib {

    static final void nc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
