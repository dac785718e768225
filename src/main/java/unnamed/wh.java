package unnamed;

// op 597: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 840: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class wh {

    static final void sv(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void uy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
