package unnamed;

// op 1094: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class tx {

    static final void apm(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
