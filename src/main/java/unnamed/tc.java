package unnamed;

// op 78: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 914: no file binds this opcode to a handler body; like hv's default case, it throws.
class tc {

    static final void tx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aqx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
