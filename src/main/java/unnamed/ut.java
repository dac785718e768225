package unnamed;

// op 963: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ut {

    static final void auf(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
