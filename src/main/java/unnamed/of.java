package unnamed;

// op 768: no file binds this opcode to a handler body; like hv's default case, it throws.
class of {

    static final void aws(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
