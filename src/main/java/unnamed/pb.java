package unnamed;

// op 690: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1169: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pb {

    static final void nu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void gi(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
