package unnamed;

// op 1089: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akj {

    static final void aps(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
