package unnamed;

// op 142: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 652: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 688: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 806: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 870: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1071: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1102: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class fg {

    static final void aaa(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void jy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void mc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aln(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void apj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ch(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void p(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
