package unnamed;

// op 1116: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class u {

    static final void akx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
