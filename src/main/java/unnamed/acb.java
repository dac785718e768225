package unnamed;

// op 698: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class acb {

    static final void wm(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
