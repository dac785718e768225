package unnamed;

// op 232: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1079: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class td {

    static final void anq(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void axn(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
