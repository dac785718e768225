package unnamed;

// op 33: no file binds this opcode to a handler body; like hv's default case, it throws.
class akf {

    static final void if__2(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
