package unnamed;

// op 573: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1107: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class hc {

    static final void dg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void bn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
