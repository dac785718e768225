package unnamed;

// op 1111: no file binds this opcode to a handler body; like hv's default case, it throws.
class ms {

    static final void avb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
