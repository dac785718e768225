package unnamed;

// op 508: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class h {

    static final void hh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
