package unnamed;

// op 142: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 652: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 688: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 806: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 870: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1071: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1102: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
