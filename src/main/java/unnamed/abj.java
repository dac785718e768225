package unnamed;

// op 77: no file binds this opcode to a handler body; like hv's default case, it throws.
class abj {

    static final void qa(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
