package unnamed;

// op 1111: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ms {

    static final void avb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
