package unnamed;

// op 334: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 696: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ep {

    static final void arf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
