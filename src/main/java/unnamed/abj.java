package unnamed;

// op 77: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class abj {

    static final void qa(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
