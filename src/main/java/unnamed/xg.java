package unnamed;

// op 189: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1155: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1208: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class xg {

    static final void pj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void amm(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void aaj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
