package unnamed;

// op 827: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class dx {

    static final void ao(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
