package unnamed;

// op 619: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ib {

    static final void nc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
