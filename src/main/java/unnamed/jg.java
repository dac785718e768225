package unnamed;

// op 900: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1216: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class jg {

    static final void fu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asa(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
