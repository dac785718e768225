package unnamed;

// op 298: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 980: no file binds this opcode to a handler body; like hv's default case, it throws.
class vl {

    static final void aag(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void acj(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
