package unnamed;

// op 494: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 863: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 915: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1001: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class il {

    static final void ahw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ajz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void uj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ro(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
