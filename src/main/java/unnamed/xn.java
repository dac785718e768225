package unnamed;

// op 809: no file binds this opcode to a handler body; like hv's default case, it throws.
class xn {

    static final void zy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
