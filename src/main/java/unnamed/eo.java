package unnamed;

// op 88: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 704: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 961: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1023: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class eo {

    static final void aqb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void tz(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ajf(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void hx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
