package unnamed;

// op 364: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 382: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ur {

    static final void wn(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
