package unnamed;

// op 177: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class abq {

    static final void aqd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
