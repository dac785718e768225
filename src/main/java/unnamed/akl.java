package unnamed;

// op 644: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akl {

    static final void de(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
