package unnamed;

// op 179: no file binds this opcode to a handler body; like hv's default case, it throws.
class uu {

    static final void avd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
