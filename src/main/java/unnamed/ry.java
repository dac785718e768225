package unnamed;

// op 610: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 751: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1026: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1062: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ry {

    static final void tn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void act(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void y(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void uo(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
