package unnamed;

// op 1089: no file binds this opcode to a handler body; like hv's default case, it throws.
class akj {

    static final void aps(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
