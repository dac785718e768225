package unnamed;

// op 514: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 792: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class g {

    static final void ol(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void qy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
