package unnamed;

// op 130: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 274: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 677: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class cs {

    static final void im(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahc(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void afv(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
