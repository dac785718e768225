package unnamed;

// op 900: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1216: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class jg {

    static final void fu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asa(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
