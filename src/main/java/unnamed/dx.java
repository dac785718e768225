package unnamed;

// op 827: no file binds this opcode to a handler body; like hv's default case, it throws.
class dx {

    static final void ao(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
