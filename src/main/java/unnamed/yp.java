package unnamed;

// op 467: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yp {

    static final void awq(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
