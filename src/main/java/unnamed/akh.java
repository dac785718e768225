package unnamed;

// op 837: no file binds this opcode to a handler body; like hv's default case, it throws.
class akh {

    static final void bi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
