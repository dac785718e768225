package unnamed;

// op 146: no file binds this opcode to a handler body; like hv's default case, it throws.
class sj {

    static final void ami(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
