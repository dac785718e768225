package unnamed;

// op 146: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class sj {

    static final void ami(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
