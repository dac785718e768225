package unnamed;

// op 120: no file binds this opcode to a handler body; like hv's default case, it throws.
class am {

    static final void aty(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
