package unnamed;

// op 309: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 700: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 728: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 836: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class pl {

    static final void ab(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aiy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void oq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
