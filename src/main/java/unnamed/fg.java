package unnamed;

// op 142: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 652: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 688: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 806: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 870: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1071: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1102: no file binds this opcode to a handler body; like hv's default case, it throws.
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
