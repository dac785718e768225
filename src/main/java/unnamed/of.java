package unnamed;

// op 768: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class of {

    static final void aws(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
