package unnamed;

// op 334: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 696: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ep {

    static final void arf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
