package unnamed;

// op 311: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1056: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1144: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class rg {

    static final void l(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void y(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
