package unnamed;

// op 966: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class acz {

    static final void asm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
