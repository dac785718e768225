package unnamed;

// op 655: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1193: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class jc {

    static final void aoe(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void axo(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
