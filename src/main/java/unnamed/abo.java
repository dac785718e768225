package unnamed;

// op 442: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class abo {

    static final void ahr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
