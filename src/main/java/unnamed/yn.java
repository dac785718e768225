package unnamed;

// op 1096: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yn {

    static final void akp(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
