package unnamed;

// op 95: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 153: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1041: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yo {

    static final void aqw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void alh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void avh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
