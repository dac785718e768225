package unnamed;

// op 622: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akw {

    static final void pm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
