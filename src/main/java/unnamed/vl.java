package unnamed;

// op 298: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 980: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class vl {

    static final void aag(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void acj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
