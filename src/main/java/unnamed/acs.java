package unnamed;

// op 125: no file binds this opcode to a handler body; like hv's default case, it throws.
class acs {

    static final void td(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
