package unnamed;

// op 1214: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akx {

    static final void oy(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
