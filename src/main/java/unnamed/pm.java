package unnamed;

// op 75: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 174: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 303: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 697: no file binds this opcode to a handler body; like hv's default case, it throws.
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
