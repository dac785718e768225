package unnamed;

// op 442: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class abo {

    static final void ahr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
