package unnamed;

// op 776: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class sk {

    static final void awm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
