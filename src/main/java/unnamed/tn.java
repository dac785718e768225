package unnamed;

// op 169: no file binds this opcode to a handler body; like hv's default case, it throws.
class tn {

    static final void agw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
