package unnamed;

// op 179: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class uu {

    static final void avd(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
