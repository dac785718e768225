package unnamed;

// op 298: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 980: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vl {

    static final void aag(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void acj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
