package unnamed;

// op 957: no file binds this opcode to a handler body; like hv's default case, it throws.
class us {

    static final void att(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
