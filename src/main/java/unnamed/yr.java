package unnamed;

// op 184: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yr {

    static final void jb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
