package unnamed;

// op 809: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class xn {

    static final void zy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
