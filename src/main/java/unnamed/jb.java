package unnamed;

// op 418: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1036: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1103: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
