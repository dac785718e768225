package unnamed;

// op 966: no file binds this opcode to a handler body; like hv's default case, it throws.
class acz {

    static final void asm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
