package unnamed;

// op 644: no file binds this opcode to a handler body; like hv's default case, it throws.
class akl {

    static final void de(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
