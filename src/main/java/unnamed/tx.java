package unnamed;

// op 1094: no file binds this opcode to a handler body; like hv's default case, it throws.
class tx {

    static final void apm(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
