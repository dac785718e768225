package unnamed;

// op 536: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 742: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ih {

    static final void aki(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void es(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
