package unnamed;

// op 88: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 704: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 961: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1023: no file binds this opcode to a handler body; like hv's default case, it throws.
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
