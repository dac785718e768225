package unnamed;

// op 1222: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class dh {

    static final void og(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
