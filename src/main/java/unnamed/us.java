package unnamed;

// op 957: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class us {

    static final void att(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
