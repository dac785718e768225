package unnamed;

// op 125: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class acs {

    static final void td(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
