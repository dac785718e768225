package unnamed;

// op 516: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 670: no file binds this opcode to a handler body; like hv's default case, it throws.
class cw {

    static final void tw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ahj(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
