package unnamed;

// op 418: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1036: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1103: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class jb {

    static final void apl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void vz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void wx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
