package unnamed;

// op 537: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 795: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class nu {

    static final void aro(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void akt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
