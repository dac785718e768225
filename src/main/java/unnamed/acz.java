package unnamed;

// op 966: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class acz {

    static final void asm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
