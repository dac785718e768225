package unnamed;

// op 75: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 174: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 303: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 697: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class pm {

    static final void jt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void zb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aie(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void um(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
