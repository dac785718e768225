package unnamed;

// op 194: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 250: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 496: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1198: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ov {

    static final void atf(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aef(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ada(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aob(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
