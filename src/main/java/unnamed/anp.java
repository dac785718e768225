package unnamed;

// op 293: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class anp {

    static final void apr(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
