package unnamed;

// op 78: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 914: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class tc {

    static final void tx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aqx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
