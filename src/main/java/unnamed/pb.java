package unnamed;

// op 690: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1169: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class pb {

    static final void nu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void gi(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
