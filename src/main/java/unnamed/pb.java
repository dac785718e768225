package unnamed;

// op 690: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1169: no file binds this opcode to a handler body; like hv's default case, it throws.
class pb {

    static final void nu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void gi(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
