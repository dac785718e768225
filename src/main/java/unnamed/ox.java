package unnamed;

// op 615: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ox {

    static final void aif(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
