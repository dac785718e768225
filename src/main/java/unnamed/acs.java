package unnamed;

// op 125: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class acs {

    static final void td(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
