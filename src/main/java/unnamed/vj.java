package unnamed;

// op 967: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1136: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class vj {

    static final void ahp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void vu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
