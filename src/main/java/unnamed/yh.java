package unnamed;

// op 539: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 785: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yh {

    static final void alv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void xp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
