package unnamed;

// op 619: no file binds this opcode to a handler body; like hv's default case, it throws.
class ib {

    static final void nc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
