package unnamed;

// op 442: no file binds this opcode to a handler body; like hv's default case, it throws.
class abo {

    static final void ahr(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
