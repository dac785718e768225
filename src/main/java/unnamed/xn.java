package unnamed;

// op 809: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class xn {

    static final void zy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
