package unnamed;

// op 990: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class aab {

    static final void apk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
