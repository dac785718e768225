package unnamed;

// op 837: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class akh {

    static final void bi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
