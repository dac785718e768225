package unnamed;

// op 1055: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1085: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abp {

    static final void lj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void rz(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
