package unnamed;

// op 1111: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ms {

    static final void avb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
