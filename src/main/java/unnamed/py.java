package unnamed;

// op 288: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 332: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class py {

    static final void ahh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void sn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
