package unnamed;

// op 835: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ahv {

    static final void eu(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
