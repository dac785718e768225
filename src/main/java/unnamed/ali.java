package unnamed;

// op 471: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ali {

    static final void hs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
