package unnamed;

// op 293: no file binds this opcode to a handler body; like hv's default case, it throws.
class anp {

    static final void apr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
