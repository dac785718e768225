package unnamed;

// op 120: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class am {

    static final void aty(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
