package unnamed;

// op 282: no file binds this opcode to a handler body; like hv's default case, it throws.
class akm {

    static final void ari(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
