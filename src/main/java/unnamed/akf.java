package unnamed;

// op 33: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akf {

    static final void if__2(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
